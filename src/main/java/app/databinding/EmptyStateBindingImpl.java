/*
 * Builds the empty state binding from an inflated view. mapBindings fills a three-slot array: slot
 * 0 is the root layout, and slots 1 and 2 are the title and body text views looked up by the ids
 * in viewIdMap. The constructor registers the binding on the root and marks it dirty.
 * executeBindings then only clears the flag, since no variables are bound.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.app.tgtg.R;

public final class EmptyStateBindingImpl extends EmptyStateBinding {
  public static final SparseIntArray viewIdMap;
  static {
    viewIdMap = new SparseIntArray();
    viewIdMap.put(R.id.itemListEmptyTitleTv, 1);
    viewIdMap.put(R.id.itemListEmptyBodyTv, 2);
  }

  public long dirtyFlags = -1;

  public EmptyStateBindingImpl(View root) {
    this(root, mapBindings(null, root, 3, null, viewIdMap));
  }

  private EmptyStateBindingImpl(View root, Object[] bindings) {
    super((Object) null, root, (ConstraintLayout) bindings[0]);
    TextView bodyView= (TextView) bindings[2];
    TextView titleView= (TextView) bindings[1];
    rootLayout.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    synchronized (this) {
      this.dirtyFlags = 0;
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      // True from construction until the first executeBindings, because invalidateAll sets the
      // flag to 1 and only executeBindings resets it.
      return dirtyFlags != 0;
    }
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return true;
  }
}
