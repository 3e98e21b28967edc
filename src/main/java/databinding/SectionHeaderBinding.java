/*
 * Binds a layout whose root is itself its only view, a TextView, so bind looks nothing up and just
 * casts the root. Both inflate overloads inflate payment_option_section_header detached. They add
 * it to parent only when asked, then pass it to bind.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.app.tgtg.R;

/**
 * View binding of layout payment_option_section_header: a section header of the payment options list (static text).
 */
public final class SectionHeaderBinding implements ViewBinding {
   private final TextView rootView;

   private SectionHeaderBinding(TextView rootView) {
      this.rootView = rootView;
   }

   @Override
   public TextView getRoot() {
      return rootView;
   }

   public static SectionHeaderBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   public static SectionHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      View root = inflater.inflate(R.layout.payment_option_section_header, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   public static SectionHeaderBinding bind(View rootView) {
      // No null check is needed because no child is searched; a root that is not a TextView throws
      // ClassCastException.
      return new SectionHeaderBinding((TextView) rootView);
   }
}
