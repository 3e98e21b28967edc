package app.databinding;

import android.view.View;

import androidx.databinding.i_2;

/**
 * Binding with no child views, only the root.
 */
public abstract class SimpleBinding extends i_2 {

   public SimpleBinding(View rootView, Object dataComponent) {
      // Uses the same leading 0 as the other bindings.
      super(0, rootView, dataComponent);
   }
}
