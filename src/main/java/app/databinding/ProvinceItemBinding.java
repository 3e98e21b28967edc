/*
 * Binding base for a province list row that exposes a title, a subtitle, the LinearLayout holding
 * them and an icon; inflate builds an instance from the province_item layout.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ProvinceItemBinding extends ViewDataBinding {
   public static final int DEFAULT_ID;
   public final ImageView iconView;
   public final TextView titleText;
   public final TextView subtitleText;
   public final LinearLayout contentLayout;

   static {
      DEFAULT_ID = 0;
   }

   public ProvinceItemBinding(Object dataComponent, View rootView, TextView titleText, TextView subtitleText, LinearLayout contentLayout, ImageView iconView) {
      super(dataComponent, rootView, 0);
      this.titleText = titleText;
      this.subtitleText = subtitleText;
      this.contentLayout = contentLayout;
      this.iconView = iconView;
   }

   public static ProvinceItemBinding inflate(android.view.LayoutInflater inflater) {
      // A null parent and false for attach leave the new root unparented, so adding it to a view
      // tree is up to the caller.
      return androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.app.tgtg.R.layout.province_item, null, false, null);
   }
}
