/*
 * Abstract data binding for the how-it-works screen that exposes its close button, title text and
 * root layout. The static inflate passes the layout to the data binding library, which creates the
 * generated implementation bound to it.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class HowItWorksBinding extends androidx.databinding.ViewDataBinding {
  public static final int DEFAULT_FLAGS = 0;

  public final ImageView closeButton;

  public final ConstraintLayout rootLayout;

  public final TextView titleView;

  public HowItWorksBinding(Object _bindingComponent, View root,
      ImageView closeButton, ConstraintLayout rootLayout,
      TextView titleView) {
    // Zero tells the base class this binding observes no fields, so field changes never trigger a
    // rebind.
    super(_bindingComponent, root, 0);
    this.closeButton = closeButton;
    this.rootLayout = rootLayout;
    this.titleView = titleView;
  }

  /** Inflates discover_how_does_it_work, whose views this binding holds. */
  public static HowItWorksBinding inflate(android.view.LayoutInflater inflater,
      android.view.ViewGroup root, boolean attachToRoot) {
    return androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.app.tgtg.R.layout.discover_how_does_it_work, root, attachToRoot, null);
  }
}
