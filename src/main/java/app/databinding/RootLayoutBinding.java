/*
 * Abstract data-binding holder that keeps only the ConstraintLayout root a subclass hands in, and
 * registers zero observed fields with ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class RootLayoutBinding extends ViewDataBinding {
 public static final int DEFAULT_VALUE;
 // ConstraintLayout;
 public final ConstraintLayout root;

 static {
  DEFAULT_VALUE = 0x0;
 }

 public RootLayoutBinding(Object bindingComponent, View rootView, ConstraintLayout root) {
  super(bindingComponent, rootView, 0);
  this.root = root;
 }
}
