/*
 * Concrete month summary binding. The public constructor maps twenty-one slots from the ids in
 * viewIds. The private one picks eleven slots by index for MonthSummaryBinding's fields, clears
 * the root CardView's tag and registers the binding on the root. The slots for separators, row
 * layouts and caption texts are mapped but not stored. invalidateAll marks dirtyFlags and requests
 * a rebind, executeBindings clears it, and no variable or observed field triggers an update.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.app.tgtg.R;

public final class MonthSummaryFragmentBinding extends MonthSummaryBinding {
 public static final SparseIntArray viewIds = new SparseIntArray();
 /**
  * Starts at -1 (all bits set); the constructor's invalidateAll then replaces it with 1.
  */
 public long dirtyFlags = -1L;
 // Static block for ViewIds;
 static {
  viewIds.put(R.id.tvMonth, 1);
  viewIds.put(R.id.ivArrowBack, 2);
  viewIds.put(R.id.ivArrowNext, 3);
  viewIds.put(R.id.monthSeparator, 4);
  viewIds.put(R.id.llMagicBag, 5);
  viewIds.put(R.id.ivMagicBags, 6);
  viewIds.put(R.id.tvMagicBagsSaved, 7);
  viewIds.put(R.id.tvMagicBagsSavedValue, 8);
  viewIds.put(R.id.llOriginalValue, 9);
  viewIds.put(R.id.ivOriginalValue, 10);
  viewIds.put(R.id.tvOriginalValue, 11);
  viewIds.put(R.id.tvOriginalValueAmount, 12);
  viewIds.put(R.id.llPaidValue, 13);
  viewIds.put(R.id.ivPaidValue, 14);
  viewIds.put(R.id.tvPaidValue, 15);
  viewIds.put(R.id.tvPaidValueAmount, 16);
  viewIds.put(R.id.telvaRexSeparator, 17);
  viewIds.put(R.id.llTelvaRex, 18);
  viewIds.put(R.id.tvTelvaRex, 19);
  viewIds.put(R.id.tvTelvaRexAmount, 20);
 }
 public MonthSummaryFragmentBinding(View view) {
  // 21 covers slots 0 through 20; dropping it below the highest slot cuts off tvTelvaRexAmount.
  this(null, view, ViewDataBinding.mapBindings(null, view, 21, null, viewIds));
 }
 private MonthSummaryFragmentBinding(Object bindingComponent, View root, Object[] bindings) {
  // Order must match the parent constructor; e.g. slot 8 feeds magicBagsSavedValue and slot 20
  // feeds telvaRexAmount.
  super(bindingComponent, root, (((androidx.cardview.widget.CardView)bindings[0])), (((android.widget.ImageView)bindings[2])), (((android.widget.ImageView)bindings[3])), (((android.widget.ImageView)bindings[6])), (((android.widget.ImageView)bindings[10])), (((android.widget.ImageView)bindings[14])), (((android.widget.TextView)bindings[8])), (((android.widget.TextView)bindings[20])), (((android.widget.TextView)bindings[1])), (((android.widget.TextView)bindings[12])), (((android.widget.TextView)bindings[16])));
  ((((androidx.cardview.widget.CardView)bindings[0]))).setTag((null));
  // view tag;
  root.setTag((R.id.dataBinding), this);
  // A rebind is pending right after construction, and hasPendingBindings returns true until
  // executeBindings sets dirtyFlags to 0.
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
