/*
 * Binds one order row: a FrameLayout root plus twelve child views for the card, logo, text fields,
 * status icons and rating row. inflate builds the row against its parent and passes it to bind.
 * bind looks up every child before a single null check, so the private constructor receives only
 * non-null views. Every field is set once, so a binding's views never change after bind returns.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.app.tgtg.R;

/**
 * View binding of layout order_list_item: one order row of the order history, with the store
 * logo, title, state text and icon, and the five stars of a collected order.
 */
public final class OrderListItemBinding implements ViewBinding {
   private final FrameLayout rootView;
   public final LinearLayout cardView;
   public final ImageView ivStoreLogo;
   public final TextView titleText;
   public final TextView tvInfo;
   public final TextView tvPendingCollection;
   public final ImageView orderStatus;
   public final LinearLayout overallRating;
   public final ImageView bottomLeftIcon;
   public final ImageView statusIcon;
   public final ImageView bottomRightIcon;
   public final ImageView topRightIcon;
   public final ImageView topLeftIcon;

   private OrderListItemBinding(FrameLayout rootView, LinearLayout cardView, ImageView ivStoreLogo, TextView titleText, TextView tvInfo, TextView tvPendingCollection, ImageView orderStatus, LinearLayout overallRating, ImageView bottomLeftIcon, ImageView statusIcon, ImageView bottomRightIcon, ImageView topRightIcon, ImageView topLeftIcon) {
      this.rootView = rootView;
      this.cardView = cardView;
      this.ivStoreLogo = ivStoreLogo;
      this.titleText = titleText;
      this.tvInfo = tvInfo;
      this.tvPendingCollection = tvPendingCollection;
      this.orderStatus = orderStatus;
      this.overallRating = overallRating;
      this.bottomLeftIcon = bottomLeftIcon;
      this.statusIcon = statusIcon;
      this.bottomRightIcon = bottomRightIcon;
      this.topRightIcon = topRightIcon;
      this.topLeftIcon = topLeftIcon;
   }

   @Override
   public FrameLayout getRoot() {
      return rootView;
   }

   /**
    * parent supplies layout params for the row's root, but the inflater never attaches. The row is
    * added only when attachToParent is true, and then parent must be non-null. RecyclerView adds
    * item views itself, so false fits rows handed to it.
    */
   public static OrderListItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      View root = inflater.inflate(R.layout.order_list_item, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   /**
    * Rows are bound only from an already inflated view. No view is created here.
    */
   public static OrderListItemBinding bind(View rootView) {
      // findChildViewById searches the views below rootView, so an id carried by the root itself
      // is not matched.
      LinearLayout cardView = ViewBindings.findChildViewById(rootView, R.id.cardView);
      ImageView ivStoreLogo = ViewBindings.findChildViewById(rootView, R.id.ivStoreLogo);
      TextView titleText = ViewBindings.findChildViewById(rootView, R.id.titleText);
      TextView tvInfo = ViewBindings.findChildViewById(rootView, R.id.tvInfo);
      TextView tvPendingCollection = ViewBindings.findChildViewById(rootView, R.id.tvPendingCollection);
      ImageView orderStatus = ViewBindings.findChildViewById(rootView, R.id.orderStatus);
      LinearLayout overallRating = ViewBindings.findChildViewById(rootView, R.id.overallRating);
      ImageView bottomLeftIcon = ViewBindings.findChildViewById(rootView, R.id.bottomLeftIcon);
      ImageView statusIcon = ViewBindings.findChildViewById(rootView, R.id.statusIcon);
      ImageView bottomRightIcon = ViewBindings.findChildViewById(rootView, R.id.bottomRightIcon);
      ImageView topRightIcon = ViewBindings.findChildViewById(rootView, R.id.topRightIcon);
      ImageView topLeftIcon = ViewBindings.findChildViewById(rootView, R.id.topLeftIcon);
      // All twelve lookups run even after one fails. The message names only the layout, so finding
      // the absent view means checking the layout's ids against this list.
      if (cardView == null || ivStoreLogo == null || titleText == null || tvInfo == null || tvPendingCollection == null || orderStatus == null || overallRating == null || bottomLeftIcon == null || statusIcon == null || bottomRightIcon == null || topRightIcon == null || topLeftIcon == null) {
         throw new NullPointerException("Missing required view in order_list_item");
      }
      // The root must be a FrameLayout or the cast throws ClassCastException.
      return new OrderListItemBinding((FrameLayout) rootView, cardView, ivStoreLogo, titleText, tvInfo, tvPendingCollection, orderStatus, overallRating, bottomLeftIcon, statusIcon, bottomRightIcon, topRightIcon, topLeftIcon);
   }
}
