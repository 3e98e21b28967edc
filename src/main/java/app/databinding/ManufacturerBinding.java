/*
 * Concrete binding for a ConstraintLayout screen with a title, a refresh layout, a list, an error
 * view and three extra views. The public constructor maps ten slots. The private one passes six of
 * them to ErrorListBaseBinding and keeps slots 7 to 9 as plain View fields. invalidateAll marks
 * dirtyFlags and asks for a rebind, executeBindings clears it, and no variable or observed field
 * feeds an update.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.app.tgtg.R;

public final class ManufacturerBinding extends ErrorListBaseBinding {
 public static final SparseIntArray viewIds = new SparseIntArray();
 public long dirtyFlags = -1L;
 // The new-items popup, the manufacturer tooltip and the order button the main screen toggles.
 public final View manufacturerPopupLayout;
 public final View manufacturerTooltip;
 public final View orderManufacturer;
 // Static block for ViewIds;
 static {
  viewIds.put(R.id.manuView, 1);
  viewIds.put(R.id.tvTitle, 2);
  viewIds.put(R.id.swipeRefreshLayout, 3);
  viewIds.put(R.id.translucentBackground, 4);
  viewIds.put(R.id.manufacturerRv, 5);
  viewIds.put(R.id.errorView, 6);
  viewIds.put(R.id.manufacturerPopupLayout, 7);
  viewIds.put(R.id.manufacturerTooltip, 8);
  viewIds.put(R.id.orderManufacturer, 9);
 }
 public ManufacturerBinding(View view) {
  // 10 covers slots 0 through 9; a smaller count would leave orderManufacturer outside the array.
  this(null, view, ViewDataBinding.mapBindings(null, view, 10, null, viewIds));
 }
 private ManufacturerBinding(Object bindingComponent, View root, Object[] bindings) {
  // The argument order follows ErrorListBaseBinding's constructor: slot 6 is the error view, 1 the
  // LinearLayout, 5 the RecyclerView, 0 the root, 3 the SwipeRefreshLayout and 2 the title
  // TextView.
  super(bindingComponent, root, (((com.app.tgtg.customview.GenericErrorView)bindings[6])), (((android.widget.LinearLayout)bindings[1])), (((androidx.recyclerview.widget.RecyclerView)bindings[5])), (((androidx.constraintlayout.widget.ConstraintLayout)bindings[0])), (((androidx.swiperefreshlayout.widget.SwipeRefreshLayout)bindings[3])), (((android.widget.TextView)bindings[2])));
  manufacturerPopupLayout = (View) bindings[7];
  manufacturerTooltip = (View) bindings[8];
  orderManufacturer = (View) bindings[9];
  // Clears the tag on the inherited rootLayout view after super has run, then registers this
  // binding on root.
  rootLayout.setTag(null);
  // view tag;
  root.setTag((R.id.dataBinding), this);
  // Starts with dirtyFlags at 1, so hasPendingBindings reports true until the first
  // executeBindings.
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
