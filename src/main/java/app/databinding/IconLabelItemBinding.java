/*
 * Concrete binding for a LinearLayout root that holds an icon and a label. The public constructor
 * maps three slots, and the private one passes slot 1 (the ImageView) and slot 2 (the TextView) to
 * IconLabelBinding, clears the root's tag and registers itself. invalidateAll marks dirtyFlags and
 * requests a rebind, executeBindings clears it, and setVariable stores nothing.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.app.tgtg.R;

public final class IconLabelItemBinding extends IconLabelBinding {
 public static final SparseIntArray viewIds = new SparseIntArray();
 public long dirtyFlags = -1L;
 // Static block for ViewIds;
 static {
  viewIds.put(R.id.icon, 1);
  viewIds.put(R.id.label, 2);
 }
 public IconLabelItemBinding(View view) {
  this(null, view, ViewDataBinding.mapBindings(null, view, 3, null, viewIds));
 }
 private IconLabelItemBinding(Object bindingComponent, View root, Object[] bindings) {
  super(bindingComponent, root, (((android.widget.ImageView)bindings[1])), (((android.widget.TextView)bindings[2])));
  ((((android.widget.LinearLayout)bindings[0]))).setTag((null));
  // view tag;
  root.setTag((R.id.dataBinding), this);
  // Leaves dirtyFlags at 1 after construction, so a rebind is pending until executeBindings runs.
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
