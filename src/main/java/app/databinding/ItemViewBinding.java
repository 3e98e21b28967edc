/*
 * Holds the views of the item detail screen, rooted in a MotionLayout. inflate builds the tree
 * from item_view without a parent, looks each view up by id and hands the views to the constructor
 * in its parameter order; two of them pass through wrapper calls first. The constructor stores
 * those arguments under field names that often differ from its parameter names, then finds twelve
 * more views itself under the root. All fields are final, so the binding is fixed once built.
 */
package app.databinding;

import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import app.data.ListViewHolder;

import com.app.tgtg.activities.itemview.modules.DescriptionModuleView;
import com.app.tgtg.activities.itemview.modules.ItemAddressModuleView;
import com.app.tgtg.activities.itemview.modules.ItemInfoModuleView;
import com.app.tgtg.activities.itemview.modules.ItemRatingModuleView;
import com.app.tgtg.activities.itemview.modules.NearByStoresModuleViewExp;
import com.app.tgtg.activities.itemview.modules.PackagingInfoModuleView;
import com.app.tgtg.activities.itemview.modules.SoldOutStateModuleView;
import com.app.tgtg.customview.FavoriteIconView;
import com.app.tgtg.customview.MessageBarView;
import com.app.tgtg.customview.TGTGLoadingView;

public final class ItemViewBinding {
  public final ItemAddressModuleView addressModule;

  public final Button actionButton;

  public final ImageButton backButton;

  public final LinearLayout bottomBarLayout;

  public final MotionLayout bottomMotionLayout;

  public final ImageView coverImage;

  public final ImageButton closeButton;

  public final androidx.biometric.u_2 extraModuleView;

  public final DescriptionModuleView descriptionModule;

  public final LinearLayout detailsLayout;

  public final FavoriteIconView favoriteIcon;

  public final LinearLayout footerLayout;

  public final LinearLayout headerLayout;

  public final ImageView heroImage;

  public final LinearLayout infoLayout;

  public final ItemInfoModuleView itemInfoModule;

  public final ConstraintLayout mainLayout;

  public final FrameLayout mapContainer;

  public final MessageBarView messageBar;

  public final NearByStoresModuleViewExp nearbyStoresModule;

  public final PackagingInfoModuleView packagingModule;

  public final LinearLayout pickupLayout;

  public final TextView pickupDateText;

  public final TextView pickupTimeText;

  public final ListViewHolder priceView;

  public final TextView priceText;

  public final ItemRatingModuleView ratingModule;

  public final LinearLayout reviewLayout;

  /**
   * The inflated root itself; the lookups at the end of the constructor search beneath it.
   */
  public final MotionLayout rootMotionLayout;

  public final NestedScrollView scrollView;

  public final ImageView shareIcon;

  public final SoldOutStateModuleView soldOutModule;

  public final RelativeLayout storeLayout;

  public final TextView storeNameText;

  public final TextView subtitleText;

  public final LinearLayout tagsLayout;

  public final TextView titleText;

  public final TGTGLoadingView loadingView;

  public final LinearLayout bottomNav;

  /**
   * Typed as a plain View, so any view type under that id fits.
   */
  public final android.view.View bottomNavShadow;

  public final LinearLayout bottomNavLayout;

  public final LinearLayout fomoLayout;

  public final LinearLayout statusContainer;

  public final TextView status;

  public final LinearLayout newLabelContainer;

  public final TextView newLabel;

  public final LinearLayout favoriteTooltipContainer;

  public final TextView toolbarStoreNameText;

  public final ImageView ivStoreLogo;

  public final LinearLayout nearByStoresBottomView;

  /**
   * Arguments land by position, and several parameters feed fields with other names. The
   * closeButton parameter is stored in backButton, while contentNextIcon is stored in closeButton.
   * Likewise, backgroundImage goes to heroImage, while the heroImage parameter goes to coverImage.
   * Check the assignments, not the parameter names, before reordering or adding arguments.
   */
  public ItemViewBinding(MotionLayout rootView,
      ItemAddressModuleView addressModule, LinearLayout addressModuleContainer,
      LinearLayout bannerLayout, ImageView backgroundImage,
      TextView bodyText, Button actionButton, ImageView bookmarkIcon,
      DescriptionModuleView descriptionModule,
      androidx.biometric.u_2 extraModuleView, ListViewHolder holisticView,
      LinearLayout bottomBarLayout, RelativeLayout cardLayout,
      TextView cartCountText, ImageButton closeButton,
      LinearLayout containerLayout, LinearLayout contentLayout,
      ImageButton contentNextIcon, LinearLayout detailsLayout,
      ItemInfoModuleView itemInfoModule, FavoriteIconView favoriteIcon,
      NestedScrollView heroImageScrollView, ImageView heroImage,
      TGTGLoadingView loadingView, MessageBarView messageBar,
      MotionLayout bottomMotionLayout, FrameLayout mapContainer,
      NearByStoresModuleViewExp nearbyStoresModule, ConstraintLayout mainLayout,
      TextView subtitleText, LinearLayout reviewLayout,
      PackagingInfoModuleView packagingModule, ItemRatingModuleView ratingModule,
      SoldOutStateModuleView soldOutModule, TextView priceText,
      LinearLayout tagsLayout, TextView pickupTimeText, TextView pickupDateText) {
    this.rootMotionLayout = rootView;
    this.addressModule = addressModule;
    // From here, parameters pair with fields of other names: addressModuleContainer becomes
    // headerLayout, bannerLayout becomes footerLayout, bodyText becomes titleText and bookmarkIcon
    // becomes shareIcon.
    this.headerLayout = addressModuleContainer;
    this.footerLayout = bannerLayout;
    this.heroImage = backgroundImage;
    this.titleText = bodyText;
    this.actionButton = actionButton;
    this.shareIcon = bookmarkIcon;
    this.descriptionModule = descriptionModule;
    this.extraModuleView = extraModuleView;
    // holisticView ends up as priceView.
    this.priceView = holisticView;
    this.bottomBarLayout = bottomBarLayout;
    // cardLayout and cartCountText become storeLayout and storeNameText.
    this.storeLayout = cardLayout;
    this.storeNameText = cartCountText;
    // The closeButton parameter fills backButton, and contentNextIcon further down fills the
    // closeButton field.
    this.backButton = closeButton;
    // containerLayout and contentLayout become pickupLayout and infoLayout.
    this.pickupLayout = containerLayout;
    this.infoLayout = contentLayout;
    this.closeButton = contentNextIcon;
    this.detailsLayout = detailsLayout;
    this.itemInfoModule = itemInfoModule;
    this.favoriteIcon = favoriteIcon;
    // heroImageScrollView becomes scrollView, and the heroImage parameter fills coverImage, not
    // heroImage.
    this.scrollView = heroImageScrollView;
    this.coverImage = heroImage;
    this.loadingView = loadingView;
    this.messageBar = messageBar;
    this.bottomMotionLayout = bottomMotionLayout;
    this.mapContainer = mapContainer;
    this.nearbyStoresModule = nearbyStoresModule;
    this.mainLayout = mainLayout;
    this.subtitleText = subtitleText;
    this.reviewLayout = reviewLayout;
    this.packagingModule = packagingModule;
    this.ratingModule = ratingModule;
    this.soldOutModule = soldOutModule;
    this.priceText = priceText;
    this.tagsLayout = tagsLayout;
    this.pickupTimeText = pickupTimeText;
    this.pickupDateText = pickupDateText;
    // These twelve views are found under rootView by id rather than passed in. findViewById
    // returns null when no view has the id, so each of these fields can be null, and the implicit
    // cast to the field type throws ClassCastException if the view under that id has another type.
    this.bottomNav = rootView.findViewById(com.app.tgtg.R.id.bottomNav);
    this.bottomNavShadow = rootView.findViewById(com.app.tgtg.R.id.bottomNavShadow);
    this.bottomNavLayout = rootView.findViewById(com.app.tgtg.R.id.bottomNavLayout);
    this.fomoLayout = rootView.findViewById(com.app.tgtg.R.id.fomoLayout);
    this.statusContainer = rootView.findViewById(com.app.tgtg.R.id.statusContainer);
    this.status = rootView.findViewById(com.app.tgtg.R.id.status);
    this.newLabelContainer = rootView.findViewById(com.app.tgtg.R.id.newLabelContainer);
    this.newLabel = rootView.findViewById(com.app.tgtg.R.id.newLabel);
    this.favoriteTooltipContainer = rootView.findViewById(com.app.tgtg.R.id.favoriteTooltipContainer);
    this.toolbarStoreNameText = rootView.findViewById(com.app.tgtg.R.id.toolbarStoreNameText);
    this.ivStoreLogo = rootView.findViewById(com.app.tgtg.R.id.ivStoreLogo);
    this.nearByStoresBottomView = rootView.findViewById(com.app.tgtg.R.id.nearByStoresBottomView);
  }

  /** Inflates layout item_view; each view is found by the id named after its field. */
  public static ItemViewBinding inflate(android.view.LayoutInflater inflater) {
    // With a null parent and attachToRoot false, the root's own layout_ attributes are not
    // resolved against a parent. The cast throws ClassCastException if the root of item_view is
    // not a MotionLayout.
    android.view.View root = inflater.inflate(com.app.tgtg.R.layout.item_view, null, false);
    // Lookups go in the constructor's parameter order, so the id named after a field reaches that
    // field. For example, R.id.backButton is the fifteenth argument, enters as the closeButton
    // parameter and ends up in backButton. Each findViewById result is cast to its parameter's
    // type here, so a view of the wrong type throws at this call. The extraModuleView and
    // priceView lookups pass through wrapper calls before reaching the constructor.
    return new ItemViewBinding((MotionLayout) root,
        root.findViewById(com.app.tgtg.R.id.addressModule), root.findViewById(com.app.tgtg.R.id.headerLayout),
        root.findViewById(com.app.tgtg.R.id.footerLayout), root.findViewById(com.app.tgtg.R.id.heroImage),
        root.findViewById(com.app.tgtg.R.id.titleText), root.findViewById(com.app.tgtg.R.id.actionButton),
        root.findViewById(com.app.tgtg.R.id.shareIcon), root.findViewById(com.app.tgtg.R.id.descriptionModule),
        androidx.biometric.u_2.c(root.findViewById(com.app.tgtg.R.id.extraModuleView)),
        ListViewHolder.bindRoot(root.findViewById(com.app.tgtg.R.id.priceView)),
        root.findViewById(com.app.tgtg.R.id.bottomBarLayout), root.findViewById(com.app.tgtg.R.id.storeLayout),
        root.findViewById(com.app.tgtg.R.id.storeNameText), root.findViewById(com.app.tgtg.R.id.backButton),
        root.findViewById(com.app.tgtg.R.id.pickupLayout), root.findViewById(com.app.tgtg.R.id.infoLayout),
        root.findViewById(com.app.tgtg.R.id.closeButton), root.findViewById(com.app.tgtg.R.id.detailsLayout),
        root.findViewById(com.app.tgtg.R.id.itemInfoModule), root.findViewById(com.app.tgtg.R.id.favoriteIcon),
        root.findViewById(com.app.tgtg.R.id.scrollView), root.findViewById(com.app.tgtg.R.id.coverImage),
        root.findViewById(com.app.tgtg.R.id.loadingView), root.findViewById(com.app.tgtg.R.id.messageBar),
        root.findViewById(com.app.tgtg.R.id.bottomMotionLayout), root.findViewById(com.app.tgtg.R.id.mapContainer),
        root.findViewById(com.app.tgtg.R.id.nearbyStoresModule), root.findViewById(com.app.tgtg.R.id.mainLayout),
        root.findViewById(com.app.tgtg.R.id.subtitleText), root.findViewById(com.app.tgtg.R.id.reviewLayout),
        root.findViewById(com.app.tgtg.R.id.packagingModule), root.findViewById(com.app.tgtg.R.id.ratingModule),
        root.findViewById(com.app.tgtg.R.id.soldOutModule), root.findViewById(com.app.tgtg.R.id.priceText),
        root.findViewById(com.app.tgtg.R.id.tagsLayout), root.findViewById(com.app.tgtg.R.id.pickupTimeText),
        root.findViewById(com.app.tgtg.R.id.pickupDateText));
  }
}
