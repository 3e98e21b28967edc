/*
 * Concrete binding over BaseLayoutBinding. It maps three slots (the root, reasonChooser and
 * tvReason) but passes only slot 0, the ConstraintLayout root, as the inherited root field. It
 * clears that view's tag through the field, registers itself on root and starts with a pending
 * rebind; executeBindings clears dirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.app.tgtg.R;

public final class ReasonChooserBinding extends BaseLayoutBinding {
 public static final SparseIntArray viewIds = new SparseIntArray();
 public long dirtyFlags = -1L;
 // Static block for ViewIds;
 static {
  viewIds.put(R.id.reasonChooser, 1);
  viewIds.put(R.id.tvReason, 2);
 }
 public ReasonChooserBinding(View view) {
  this(null, view, ViewDataBinding.mapBindings(null, view, 3, null, viewIds));
 }
 private ReasonChooserBinding(Object bindingComponent, View root, Object[] bindings) {
  // Because slot 0 is cast to ConstraintLayout, this call selects BaseLayoutBinding's
  // ConstraintLayout constructor.
  super(bindingComponent, root, (((androidx.constraintlayout.widget.ConstraintLayout)bindings[0])));
  ((androidx.constraintlayout.widget.ConstraintLayout) this.root).setTag((null));
  // view tag;
  root.setTag((R.id.dataBinding), this);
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
