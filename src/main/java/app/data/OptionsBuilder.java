/*
 * Wraps the address details dialog's root and the frame that checkout steps are swapped into.
 * inflate inflates detached, adds the root to parent only when asked, and then passes it to bind,
 * which checks the single child and casts the root.
 */
package app.data;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.app.tgtg.R;

/**
 * View binding of layout address_details_dialog: the checkout dialog's container that shows one
 * step (address form, overview) at a time.
 */
public final class OptionsBuilder implements ViewBinding {
   private final FrameLayout rootView;
   public final FrameLayout fragmentContainer;

   private OptionsBuilder(FrameLayout rootView, FrameLayout fragmentContainer) {
      this.rootView = rootView;
      this.fragmentContainer = fragmentContainer;
   }

   @Override
   public FrameLayout getRoot() {
      return rootView;
   }

   public static OptionsBuilder inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      View root = inflater.inflate(R.layout.address_details_dialog, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   public static OptionsBuilder bind(View rootView) {
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, R.id.fragment_container);
      // A missing container throws a message that names only the layout, not the id.
      if (fragmentContainer == null) {
         throw new NullPointerException("Missing required view in address_details_dialog");
      }
      // The root is cast rather than looked up, so a layout whose root is not a FrameLayout throws
      // ClassCastException here.
      return new OptionsBuilder((FrameLayout) rootView, fragmentContainer);
   }
}
