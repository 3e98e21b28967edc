/*
 * Wraps one payment_option_item row. inflate creates the row, optionally adds it to a parent, and
 * passes it to bind. bind finds the five child views and builds the binding with them, and callers
 * then use the public final fields to fill and wire the row.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.app.tgtg.R;

/**
 * View binding of layout payment_option_item: a row of the payment options list: the method's icon and title, the expired tag, the arrow and the delete button.
 */
public final class PaymentOptionItemBinding implements ViewBinding {
   private final LinearLayout rootView;
   public final ImageView icon;
   public final TextView title;
   public final TextView expiredTag;
   public final ImageView arrow;
   public final ImageView trashCan;

   private PaymentOptionItemBinding(LinearLayout rootView, ImageView icon, TextView title, TextView expiredTag, ImageView arrow, ImageView trashCan) {
      this.rootView = rootView;
      this.icon = icon;
      this.title = title;
      this.expiredTag = expiredTag;
      this.arrow = arrow;
      this.trashCan = trashCan;
   }

   @Override
   public LinearLayout getRoot() {
      return rootView;
   }

   public static PaymentOptionItemBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   public static PaymentOptionItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // Inflated without attaching, so the return value is the row itself. When attachToParent is
      // true, the row is added to the parent in the next step, which throws on a null parent.
      View root = inflater.inflate(R.layout.payment_option_item, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   public static PaymentOptionItemBinding bind(View rootView) {
      ImageView icon = ViewBindings.findChildViewById(rootView, R.id.icon);
      TextView title = ViewBindings.findChildViewById(rootView, R.id.title);
      TextView expiredTag = ViewBindings.findChildViewById(rootView, R.id.expiredTag);
      ImageView arrow = ViewBindings.findChildViewById(rootView, R.id.arrow);
      ImageView trashCan = ViewBindings.findChildViewById(rootView, R.id.trashCan);
      // All five lookups finish before this check. One absent view rejects the row, and the
      // message names only the layout.
      if (icon == null || title == null || expiredTag == null || arrow == null || trashCan == null) {
         throw new NullPointerException("Missing required view in payment_option_item");
      }
      // rootView must be a LinearLayout or the cast throws a ClassCastException.
      return new PaymentOptionItemBinding((LinearLayout) rootView, icon, title, expiredTag, arrow, trashCan);
   }
}
