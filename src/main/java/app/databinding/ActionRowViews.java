/*
 * Holds four views of a row: an action button, an icon, a title and a subtitle. bind looks each
 * one up by id under the given root and builds the holder, failing at once if any is absent. The
 * two constructors take the same views with the image and title parameters in swapped order, so
 * either argument order compiles.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBindings;
import com.app.tgtg.R;

public final class ActionRowViews {
   public final Button actionButton;
   public final ImageView iconView;
   public final TextView titleView;
   public final TextView subtitleView;

   public ActionRowViews(LinearLayout root, Button actionButton, ImageView iconView, TextView titleView, TextView subtitleView) {
      this.actionButton = actionButton;
      this.iconView = iconView;
      this.titleView = titleView;
      this.subtitleView = subtitleView;
   }

   public ActionRowViews(LinearLayout root, Button actionButton, TextView titleView, ImageView iconView, TextView subtitleView) {
      this.actionButton = actionButton;
      this.titleView = titleView;
      this.iconView = iconView;
      this.subtitleView = subtitleView;
   }

   /** The row of layout order_collection_reminder_card: its button, image, title and description. */
   public static ActionRowViews bind(View root) {
      Button actionButton = ViewBindings.findChildViewById(root, R.id.btnPositive);
      ImageView iconView = ViewBindings.findChildViewById(root, R.id.image);
      TextView titleView = ViewBindings.findChildViewById(root, R.id.title);
      TextView subtitleView = ViewBindings.findChildViewById(root, R.id.description);
      // All four views are required; one missing id makes the whole bind throw
      // NullPointerException rather than return a partial holder.
      if (actionButton == null || iconView == null || titleView == null || subtitleView == null) {
         throw new NullPointerException("Missing required view in order_collection_reminder_card");
      }
      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActionRowViews((LinearLayout) root, actionButton, iconView, titleView, subtitleView);
   }
}
