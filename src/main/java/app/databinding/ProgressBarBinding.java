/*
 * Concrete binding for a ConstraintLayout root holding progressBar. It maps two slots but passes
 * only the root view to ProgressOverlayBinding, so slot 1 is mapped and not stored. The
 * constructor clears the root's tag, registers itself and marks a pending rebind in dirtyFlags,
 * which executeBindings clears.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.app.tgtg.R;

public final class ProgressBarBinding extends ProgressOverlayBinding {
 public static final SparseIntArray viewIds = new SparseIntArray();
 public long dirtyFlags = -1L;
 // Static block for ViewIds;
 static {
  viewIds.put(R.id.progressBar, 1);
 }
 public ProgressBarBinding(View view) {
  this(null, view, ViewDataBinding.mapBindings(null, view, 2, null, viewIds));
 }
 private ProgressBarBinding(Object bindingComponent, View root, Object[] bindings) {
  super(bindingComponent, root);
  ((((androidx.constraintlayout.widget.ConstraintLayout)bindings[0]))).setTag((null));
  // view tag;
  root.setTag((R.id.dataBinding), this);
  // Sets dirtyFlags to 1 and requests a rebind, so a fresh binding reports pending work.
  invalidateAll();
 }
 @Override
 public final void executeBindings() {
  synchronized (this) {
   this.dirtyFlags = 0L;
  }
 }
 @Override
 public final boolean hasPendingBindings() {
  synchronized (this) {
   if (dirtyFlags != 0) {
    return true;
   }
   return false;
  }
 }
 @Override
 public final void invalidateAll() {
  synchronized (this) {
   this.dirtyFlags = 0x1L;
  }
  requestRebind();
 }
 @Override
 public final boolean onFieldChange(int variableId, Object variable, int fieldId) {
  return false;
 }

 @Override
 public boolean setVariable(int variableId, Object variable) {
  return true;
 }
}
