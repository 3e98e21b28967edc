package app.databinding;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Four views of an action row. The root passed in is not stored.
 */
public final class ActionRowViews {
   public final Button actionButton;
   public final ImageView iconView;
   public final TextView titleView;
   public final TextView subtitleView;

   /**
    * Parameter order here is icon then title.
    */
   public ActionRowViews(LinearLayout root, Button actionButton, ImageView iconView, TextView titleView, TextView subtitleView) {
      this.actionButton = actionButton;
      this.iconView = iconView;
      this.titleView = titleView;
      this.subtitleView = subtitleView;
   }

   /**
    * Same fields, with title before icon in the parameter list. A call picks its constructor by
    * the argument types in those two slots.
    */
   public ActionRowViews(LinearLayout root, Button actionButton, TextView titleView, ImageView iconView, TextView subtitleView) {
      this.actionButton = actionButton;
      this.titleView = titleView;
      this.iconView = iconView;
      this.subtitleView = subtitleView;
   }
}
