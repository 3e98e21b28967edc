/*
 * Concrete binding for a ConstraintLayout root that holds a RecyclerView and a LinearLayout. The
 * public constructor maps the view tree into three slots, and the private one passes slots 1 and 2
 * to RecyclerBaseBinding, clears the root's tag and registers itself on the root. invalidateAll
 * sets dirtyFlags and asks for a rebind, executeBindings clears it, and no variable or observed
 * field triggers an update.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.app.tgtg.R;

public final class CarouselBinding extends RecyclerBaseBinding {
 public static final SparseIntArray viewIds = new SparseIntArray();
 public long dirtyFlags = -1L;
 // Static block for ViewIds;
 static {
  viewIds.put(R.id.carouselList, 1);
  viewIds.put(R.id.layoutDots, 2);
 }
 public CarouselBinding(View view) {
  this(null, view, ViewDataBinding.mapBindings(null, view, 3, null, viewIds));
 }
 private CarouselBinding(Object bindingComponent, View root, Object[] bindings) {
  super(bindingComponent, root, (((androidx.recyclerview.widget.RecyclerView)bindings[1])), (((android.widget.LinearLayout)bindings[2])));
  ((((androidx.constraintlayout.widget.ConstraintLayout)bindings[0]))).setTag((null));
  // view tag;
  root.setTag((R.id.dataBinding), this);
  // The binding starts with a rebind pending, so hasPendingBindings returns true until
  // executeBindings sets dirtyFlags back to 0.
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
