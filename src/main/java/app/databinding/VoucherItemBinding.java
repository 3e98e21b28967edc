/*
 * Concrete binding for a voucher list item. Nine slots are filled by view ID, and eight are passed
 * to the base in its parameter order. Slot 0, the root container, has its tag cleared. A dirty
 * flag tracks a pending rebind, and no variables are bound.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.app.tgtg.R;

public final class VoucherItemBinding extends ListItemBaseBinding {
  /**
   * The IDs fill slots 1 to 8; slot 0 is not listed and is read as the root container.
   */
  public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

  static {
    VIEWS_WITH_IDS.put(R.id.voucherItem, 1);
    VIEWS_WITH_IDS.put(R.id.freeMagicBagTitle, 2);
    VIEWS_WITH_IDS.put(R.id.btnSendToFriend, 3);
    VIEWS_WITH_IDS.put(R.id.tvShareBy, 4);
    VIEWS_WITH_IDS.put(R.id.tvCodeValue, 5);
    VIEWS_WITH_IDS.put(R.id.icClaimed, 6);
    VIEWS_WITH_IDS.put(R.id.tvClaimed, 7);
    VIEWS_WITH_IDS.put(R.id.tvClaimedCodeValue, 8);
  }

  public long dirtyFlags = -1L;

  public VoucherItemBinding(View rootView) {
    // 9 is the root slot plus the eight IDs above.
    this(rootView, ViewDataBinding.mapBindings(null, rootView, 9, null, VIEWS_WITH_IDS));
  }

  private VoucherItemBinding(View _root, Object[] _bindings) {
    // Argument order follows the base, so the send-to-friend button from slot 3 comes first and
    // the voucher item container from slot 1 comes last.
    super(null, _root, (Button) _bindings[3], (TextView) _bindings[2], (ImageView) _bindings[6], (TextView) _bindings[7], (TextView) _bindings[8], (TextView) _bindings[5], (TextView) _bindings[4], (ConstraintLayout) _bindings[1]);
    ConstraintLayout popupContainer = (ConstraintLayout) _bindings[0];
    // Clears the tag mapBindings read on the root container.
    popupContainer.setTag(null);
    // Lets data binding's lookup from the root view return this object.
    _root.setTag(R.id.dataBinding, this);
    // Starts pending, so the first frame runs executeBindings.
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      dirtyFlags = 0;
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // There are no observed fields, so this always returns false.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Returns true for any ID without storing the value.
    return true;
  }
}
