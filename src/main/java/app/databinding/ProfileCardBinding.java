/*
 * Binding base for a card layout that exposes thirteen child views: a CardView, a content
 * ConstraintLayout, an info LinearLayout, three text views and seven images. A subclass passes all
 * of them in, and they are stored as final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ProfileCardBinding extends ViewDataBinding {
   public static final int DEFAULT_ID;
   public final ConstraintLayout contentLayout;
   public final CardView cardView;
   public final TextView detailText;
   public final ImageView bottomRightIcon;
   public final TextView subtitleText;
   public final ImageView bottomLeftIcon;
   public final LinearLayout infoLayout;
   public final ImageView statusIcon;
   public final ImageView rightIconView;
   public final TextView titleText;
   public final ImageView topRightIcon;
   public final ImageView leftIconView;
   public final ImageView topLeftIcon;

   static {
      DEFAULT_ID = 0;
   }

   /**
    * Arguments are positional and several share the ImageView type, so swapping two icons still
    * compiles but binds the wrong view. Keep this order: cardView, the left and right icons, the
    * info layout, the content layout, the four corner icons, the status icon, then title, subtitle
    * and detail.
    */
   public ProfileCardBinding(Object dataComponent, View rootView, CardView cardView, ImageView leftIconView, ImageView rightIconView, LinearLayout infoLayout, ConstraintLayout contentLayout, ImageView topLeftIcon, ImageView topRightIcon, ImageView bottomLeftIcon, ImageView bottomRightIcon, ImageView statusIcon, TextView titleText, TextView subtitleText, TextView detailText) {
      super(dataComponent, rootView, 0);
      this.cardView = cardView;
      this.leftIconView = leftIconView;
      this.rightIconView = rightIconView;
      this.infoLayout = infoLayout;
      this.contentLayout = contentLayout;
      this.topLeftIcon = topLeftIcon;
      this.topRightIcon = topRightIcon;
      this.bottomLeftIcon = bottomLeftIcon;
      this.bottomRightIcon = bottomRightIcon;
      this.statusIcon = statusIcon;
      this.titleText = titleText;
      this.subtitleText = subtitleText;
      this.detailText = detailText;
   }
}
