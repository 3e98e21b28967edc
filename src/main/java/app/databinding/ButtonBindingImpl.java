/*
 * Concrete binding for the button layout. The public constructor has mapBindings fill a two-slot
 * array from the inflated tree, hands the text view found by id to the base class, registers the
 * binding on the root and schedules a rebind. It binds no variables, so executeBindings only
 * clears the dirty state.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.app.tgtg.R;

public final class ButtonBindingImpl extends ButtonBinding {
  public static final SparseIntArray viewIdMap;
  static {
    viewIdMap = new SparseIntArray();
    viewIdMap.put(R.id.button, 1);
  }

  public long dirtyFlags = -1;

  public ButtonBindingImpl(View root) {
    // Array size 2 is the highest slot in viewIdMap, 1, plus slot 0 for the root view.
    this(root, mapBindings(null, root, 2, null, viewIdMap));
  }

  private ButtonBindingImpl(View root, Object[] bindings) {
    super((Object) null, root, (TextView) bindings[1]);
    ((FrameLayout) bindings[0]).setTag(null);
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
