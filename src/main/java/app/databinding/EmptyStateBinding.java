/*
 * Abstract binding for the empty state layout that exposes only its root constraint layout; the
 * base class is told it observes no fields.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class EmptyStateBinding extends androidx.databinding.ViewDataBinding {
  public static final int DEFAULT_FLAGS = 0;

  public final ConstraintLayout rootLayout;

  public EmptyStateBinding(Object _bindingComponent, View root,
      ConstraintLayout rootLayout) {
    super(_bindingComponent, root, 0);
    this.rootLayout = rootLayout;
  }
}
