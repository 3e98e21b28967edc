/*
 * Data binding implementation for a layout with a ConstraintLayout root and five views found by
 * id, with no variables bound. The static table maps each view id to a slot from 1 to 5.
 * mapBindings walks the root and fills a six-slot array, and the private constructor casts each
 * slot for the superclass. dirtyFlags records whether a rebind is pending: invalidateAll sets it
 * and requests a rebind, and executeBindings only clears it because there is nothing to bind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.app.tgtg.R;

/**
 * Binding of the discover delivery card (layout discover_delivery_card); six slots, root at 0.
 */
public final class DialogLayoutBindingImpl extends DialogLayoutBinding {
  /**
   * Ids not in this table are not mapped to a slot. The slot numbers must match the casts in the
   * constructor.
   */
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.deliveryTitle, 1);
    sViewsWithIds.put(R.id.deliveryText, 2);
    sViewsWithIds.put(R.id.deliverySpacerText, 3);
    sViewsWithIds.put(R.id.deliverySpacer, 4);
    sViewsWithIds.put(R.id.toDeliveryBtn, 5);
  }

    /**
     * -1 has every bit set, so the binding counts as dirty from the start. The constructor's
     * invalidateAll then narrows this to 1.
     */
    public long dirtyFlags = -1;

    public DialogLayoutBindingImpl(View root) {
        // 6 is the number of slots: the root plus the five mapped views.
        this(root, ViewDataBinding.mapBindings(null, root, 6, null, sViewsWithIds));
    }
    private DialogLayoutBindingImpl(View root, Object[] bindings) {
        super(null, root, (ConstraintLayout) bindings[0]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (LinearLayout) bindings[4]
            , (Button) bindings[5]
            );
        // The root's layout tag only serves the mapping step and is cleared here. The next line
        // stores this binding on the root view under the dataBinding id, so it can be fetched from
        // the view later.
        this.root.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        // The flag is written under the binding's lock, the same lock hasPendingBindings and
        // executeBindings take.
        synchronized(this) {
                dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value, including the initial -1, reports a pending rebind.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
            // No observable fields are tracked, so a field change never marks this binding dirty.
            return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
                // Clearing the flag is the whole rebind, since no expressions are bound.
                this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any variable id and stores nothing.
        return true;
    }
}
