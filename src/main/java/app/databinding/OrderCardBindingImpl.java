/*
 * Builds an order card binding on top of the profile card base. mapBindings walks the inflated
 * card into fifteen slots: the root is in slot 0 and fourteen views are found by the ids in
 * viewIdMap. Thirteen of those slots go to the base constructor, and slots 3 and 14 are read as
 * locals. No variables are bound, so executeBindings only clears the dirty flag that the
 * constructor set through invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.app.tgtg.R;

public final class OrderCardBindingImpl extends ProfileCardBinding {
  public static final SparseIntArray viewIdMap;
  static {
    viewIdMap = new SparseIntArray();
    viewIdMap.put(R.id.tvPendingCollection, 1);
    viewIdMap.put(R.id.cvOrder, 2);
    viewIdMap.put(R.id.storeImageLayout, 3);
    viewIdMap.put(R.id.ivStoreLogo, 4);
    viewIdMap.put(R.id.orderStatus, 5);
    viewIdMap.put(R.id.storeName, 6);
    viewIdMap.put(R.id.tvInfo, 7);
    viewIdMap.put(R.id.overallRating, 8);
    viewIdMap.put(R.id.starOne, 9);
    viewIdMap.put(R.id.starTwo, 10);
    viewIdMap.put(R.id.starThree, 11);
    viewIdMap.put(R.id.starFour, 12);
    viewIdMap.put(R.id.starFive, 13);
    viewIdMap.put(R.id.btnArrow, 14);
  }

  public long dirtyFlags = -1;

  public OrderCardBindingImpl(View root) {
    // Fifteen is the highest slot in viewIdMap (14, for btnArrow) plus slot 0 for the root.
    this(root, mapBindings(null, root, 15, null, viewIdMap));
  }

  private OrderCardBindingImpl(View root, Object[] bindings) {
    // The stars are passed in alphabetical order of their ids: starFive 13, starFour 12, starOne
    // 9, starThree 11, starTwo 10. Because all share the ImageView type, this order must match the
    // base constructor's parameters exactly or a star lands in the wrong field.
    super((Object) null, root, (CardView) bindings[2], (ImageView) bindings[4], (ImageView) bindings[5], (LinearLayout) bindings[8], (ConstraintLayout) bindings[0], (ImageView) bindings[13], (ImageView) bindings[12], (ImageView) bindings[9], (ImageView) bindings[11], (ImageView) bindings[10], (TextView) bindings[6], (TextView) bindings[7], (TextView) bindings[1]);
    ImageView btnArrow= (ImageView) bindings[14];
    RelativeLayout storeImageLayout= (RelativeLayout) bindings[3];
    contentLayout.setTag(null);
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
