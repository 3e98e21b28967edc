/*
 * Binds the header divider layout onto the base text binding. The header text view from slot 1
 * goes to the base constructor, the root in slot 0 has its tag cleared, and the binding registers
 * itself on the root. With no variables, pending state lasts only from invalidateAll until
 * executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.app.tgtg.R;

public final class HeaderDividerBindingImpl extends TextBinding {
  public static final SparseIntArray viewIdMap;
  static {
    viewIdMap = new SparseIntArray();
    viewIdMap.put(R.id.headerTv, 1);
    viewIdMap.put(R.id.horizontalLine, 2);
  }

  public long dirtyFlags = -1;

  public HeaderDividerBindingImpl(View root) {
    this(root, mapBindings(null, root, 3, null, viewIdMap));
  }

  private HeaderDividerBindingImpl(View root, Object[] bindings) {
    super((Object) null, root, (TextView) bindings[1]);
    ((ConstraintLayout) bindings[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
    View horizontalLine= (View) bindings[2];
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
    // Reports any variable id as accepted without storing it, since nothing in this layout is
    // bound to a variable.
    return true;
  }
}
