/*
 * Binding base with no exposed views; its constructor takes the root before the data component.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class SimpleBinding extends ViewDataBinding {

   public SimpleBinding(View rootView, Object dataComponent) {
      super(dataComponent, rootView, 0);
   }
}
