/*
 * Abstract data binding for an item card that holds nineteen views: photo, badge, arrow and
 * favorite icons, title, price, old price, count, date, pickup, store name, address and distance
 * texts, two linear rows, and two plain views. The constructor stores each argument in the field
 * of the same name and tells the base class that no fields are observed.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.app.tgtg.customview.FavoriteIconView;

public abstract class ItemCardBinding2 extends androidx.databinding.ViewDataBinding {
  public static final int DEFAULT_FLAGS = 0;

  public final ImageView arrowIcon;

  public final TextView countView;

  public final TextView dateView;

  public final View dividerView;

  public final LinearLayout footerRow;

  public final TextView priceView;

  public final ImageView badgeIcon;

  public final ImageView photoView;

  public final AppCompatImageView iconView;

  public final TextView distanceView;

  public final FavoriteIconView favoriteIcon;

  public final TextView addressView;

  public final TextView oldPriceView;

  public final androidx.biometric.u_2 overlayStub;

  public final TextView pickupView;

  public final View separatorView;

  public final TextView storeNameView;

  public final TextView titleView;

  public final LinearLayout actionsRow;

  /**
   * Arguments arrive in a different order from the field declarations. Callers must keep this
   * parameter order, because many parameters share a type and a swap would compile but fill the
   * wrong field.
   */
  public ItemCardBinding2(Object _bindingComponent, View root,
      TextView titleView, View dividerView, androidx.biometric.u_2 overlayStub,
      AppCompatImageView iconView, FavoriteIconView favoriteIcon,
      LinearLayout actionsRow, TextView priceView,
      TextView oldPriceView, ImageView photoView, ImageView badgeIcon,
      ImageView arrowIcon, View separatorView, LinearLayout footerRow,
      TextView countView, TextView dateView, TextView pickupView,
      TextView storeNameView, TextView addressView,
      TextView distanceView) {
    // Zero observed fields means the base class registers no field listeners for this binding.
    super(_bindingComponent, root, 0);
    this.titleView = titleView;
    this.dividerView = dividerView;
    this.overlayStub = overlayStub;
    this.iconView = iconView;
    this.favoriteIcon = favoriteIcon;
    this.actionsRow = actionsRow;
    this.priceView = priceView;
    this.oldPriceView = oldPriceView;
    this.photoView = photoView;
    this.badgeIcon = badgeIcon;
    this.arrowIcon = arrowIcon;
    this.separatorView = separatorView;
    this.footerRow = footerRow;
    this.countView = countView;
    this.dateView = dateView;
    this.pickupView = pickupView;
    this.storeNameView = storeNameView;
    this.addressView = addressView;
    this.distanceView = distanceView;
  }
}
