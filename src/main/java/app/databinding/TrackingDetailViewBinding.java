/*
 * Data binding for a layout with three views that have ids and no variables. mapBindings walks the
 * root and fills an array with the root at index 0 and each view at the index VIEWS_WITH_IDS gives
 * its id; the constructor copies those entries out. dirtyFlags marks a pending rebind:
 * invalidateAll sets it and requests a rebind, executeBindings clears it, and hasPendingBindings
 * reads it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.app.tgtg.R;

/**
 * The data binding of tracking_detail_view (one consent category's details): the toolbar's back
 * button and title and the list the categories' descriptions are added to. It binds no variables.
 */
public final class TrackingDetailViewBinding extends ViewDataBinding {
  /**
   * Indices 1 to 3 match the array slots read in the private constructor. Slot 0 holds the root,
   * which is why mapBindings is given a size of 4.
   */
  public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

  static {
    VIEWS_WITH_IDS.put(R.id.btnBack, 1);
    VIEWS_WITH_IDS.put(R.id.toolbarTitle, 2);
    VIEWS_WITH_IDS.put(R.id.llDescription, 3);
  }

  public final ImageButton btnBack;

  public final TextView toolbarTitle;

  public final LinearLayout llDescription;

  /**
   * Starts at -1, with all bits set, so the binding counts as pending until the first
   * executeBindings.
   */
  public long dirtyFlags = -1L;

  public TrackingDetailViewBinding(View rootView) {
    this(rootView, ViewDataBinding.mapBindings(null, rootView, 4, null, VIEWS_WITH_IDS));
  }

  private TrackingDetailViewBinding(View root, Object[] bindings) {
    super(null, root, 0);
    this.btnBack = (ImageButton) bindings[1];
    this.toolbarTitle = (TextView) bindings[2];
    this.llDescription = (LinearLayout) bindings[3];
    ((View) bindings[0]).setTag(null);
    // Tagging the root with this binding lets DataBindingUtil find the binding from the view
    // later.
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    synchronized (this) {
      // With no variables there is nothing to apply, so executing only clears the pending mark.
      dirtyFlags = 0L;
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      return dirtyFlags != 0L;
    }
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }
}
