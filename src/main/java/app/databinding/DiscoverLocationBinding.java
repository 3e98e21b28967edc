/*
 * Abstract binding that keeps the root constraint layout of the discover location layout as a
 * field; the zero given to the base class means no fields are observed.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.app.tgtg.customview.DiscoverLocationView;

public abstract class DiscoverLocationBinding extends androidx.databinding.ViewDataBinding {
  public static final int DEFAULT_FLAGS = 0;

  public final ConstraintLayout rootLayout;

  public DiscoverLocationBinding(Object _bindingComponent, View root,
      ConstraintLayout rootLayout, DiscoverLocationView locationView) {
    super(_bindingComponent, root, 0);
    this.rootLayout = rootLayout;
  }
}
