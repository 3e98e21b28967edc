/*
 * Abstract data-binding base for the discover carousel. It holds the root LinearLayout and a
 * RecyclerView that getRecyclerView hands out, and inflate builds the concrete binding from
 * discover_carousel.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.app.tgtg.R;

public abstract class RecyclerBaseBinding extends ViewDataBinding {
  public static final int DEFAULT_INDEX;

  public final LinearLayout rootLayout;

  public final RecyclerView rvSpinner;

  static {
    DEFAULT_INDEX = 0;
  }

  public RecyclerBaseBinding(Object component, View root, RecyclerView rvSpinner, LinearLayout rootLayout) {
    // No local observable fields are tracked.
    super(component, root, 0);
    this.rvSpinner = rvSpinner;
    this.rootLayout = rootLayout;
  }

  /** The list, as the discover carousel names it. */
  public RecyclerView getRecyclerView() {
    // Returns the same view as the rvSpinner field.
    return rvSpinner;
  }

  /** The discover carousel (layout discover_carousel). */
  public static RecyclerBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // Inflates under root, attaching only if attachToRoot is true; the null means no binding
    // component.
    return ViewDataBinding.inflateInternal(inflater, R.layout.discover_carousel, root, attachToRoot, null);
  }
}
