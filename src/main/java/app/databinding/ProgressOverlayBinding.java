package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding with no view fields; the overlay exposes only its root.
 */
public abstract class ProgressOverlayBinding extends ViewDataBinding {
 public static final int DEFAULT_VALUE;

 static {
  DEFAULT_VALUE = 0x0;
 }

 public ProgressOverlayBinding(Object bindingComponent, View rootView) {
  // 0 observed fields.
  super(bindingComponent, rootView, 0);
 }
}
