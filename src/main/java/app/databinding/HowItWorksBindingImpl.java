/*
 * Concrete how-it-works binding. mapBindings walks the inflated tree into four slots: the root is
 * in slot 0, and the close button, title and app icon are in slots 1 to 3 as listed in viewIdMap.
 * The close button, root and title go to the base constructor. The binding then clears the root's
 * tag, registers itself on the root and schedules a rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.app.tgtg.R;

public final class HowItWorksBindingImpl extends HowItWorksBinding {
  public static final SparseIntArray viewIdMap;
  static {
    viewIdMap = new SparseIntArray();
    viewIdMap.put(R.id.closeBtn, 1);
    viewIdMap.put(R.id.howDoesItWorkTitle, 2);
    viewIdMap.put(R.id.appIcon, 3);
  }

  public long dirtyFlags = -1;

  public HowItWorksBindingImpl(View root) {
    this(root, mapBindings(null, root, 4, null, viewIdMap));
  }

  private HowItWorksBindingImpl(View root, Object[] bindings) {
    // The base constructor's order is close button, root layout, title, so the slots are taken as
    // 1, 0, 2.
    super((Object) null, root, (ImageView) bindings[1], (ConstraintLayout) bindings[0], (TextView) bindings[2]);
    ImageView appIcon= (ImageView) bindings[3];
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
