/*
 * Abstract data-binding base for a list screen that can show an error view, an empty container
 * with a message, a swipe-to-refresh wrapper and a RecyclerView. Subclasses pass the views in, and
 * they stay fixed in final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.app.tgtg.customview.GenericErrorView;

public abstract class ErrorListBaseBinding extends ViewDataBinding {
  public static final int DEFAULT_INDEX;

  public final LinearLayout emptyContainer;

  public final GenericErrorView errorView;

  public final TextView message;

  public final SwipeRefreshLayout refreshLayout;

  public final ConstraintLayout rootLayout;

  public final RecyclerView rvSpinner;

  static {
    DEFAULT_INDEX = 0;
  }

  public ErrorListBaseBinding(Object component, View root, GenericErrorView errorView,
      LinearLayout emptyContainer, RecyclerView rvSpinner, ConstraintLayout rootLayout,
      SwipeRefreshLayout refreshLayout, TextView message) {
    // The 0 tells ViewDataBinding there are no local observable fields to track.
    super(component, root, 0);
    this.errorView = errorView;
    this.emptyContainer = emptyContainer;
    this.rvSpinner = rvSpinner;
    this.rootLayout = rootLayout;
    this.refreshLayout = refreshLayout;
    this.message = message;
  }
}
