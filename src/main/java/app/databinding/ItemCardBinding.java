/*
 * Binds an item card layout without variables. The View constructor maps sixteen slots, passes
 * thirteen of them to the base class, clears the tag of the root ConstraintLayout and registers
 * itself on the root view. invalidateAll, hasPendingBindings and executeBindings only set, test
 * and clear a single dirty bit, because nothing is bound from data.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.app.tgtg.R;

public final class ItemCardBinding extends ItemCardBindingBase {
    /**
     * Fifteen ids take slots 1 through 15; slot 0 is the root, which is why mapBindings is asked
     * for 16 slots.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public long dirtyFlags;

    static {
        viewIdMap.put(R.id.cvStore, 1);
        viewIdMap.put(R.id.ivStoreCoverImage, 2);
        viewIdMap.put(R.id.gradient, 3);
        viewIdMap.put(R.id.stockLayout, 4);
        viewIdMap.put(R.id.tvStockText, 5);
        viewIdMap.put(R.id.newLayout, 6);
        viewIdMap.put(R.id.tvNewText, 7);
        viewIdMap.put(R.id.itemName, 8);
        viewIdMap.put(R.id.infoLayout, 9);
        viewIdMap.put(R.id.dietaryTv, 10);
        viewIdMap.put(R.id.deliveryInTv, 11);
        viewIdMap.put(R.id.deliveryIcon, 12);
        viewIdMap.put(R.id.freeDeliveryTv, 13);
        viewIdMap.put(R.id.tvOldPrice, 14);
        viewIdMap.put(R.id.tvPrice, 15);
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            // 1 is the only flag value used; it marks a pending rebind until executeBindings
            // resets it to 0.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    // Maps the layout's views once and hands them to the base constructor.
    public ItemCardBinding(View view) {
        this(view, mapBindings(null, view, 16, null, viewIdMap));
    }

    private ItemCardBinding(View view, Object[] bindings) {
        // The order follows the base constructor, not the slot numbers: for example slot 1 (the
        // card) comes first and slot 12 second; slots 7 and 9 are located but not passed on.
        super(null, view, (CardView) bindings[1], (ImageView) bindings[12], (TextView) bindings[11], (TextView) bindings[10], (TextView) bindings[13], (LinearLayout) bindings[3], (TextView) bindings[8], (ImageView) bindings[2], (LinearLayout) bindings[6], (LinearLayout) bindings[4], (TextView) bindings[14], (TextView) bindings[15], (TextView) bindings[5]);
        // Every bit is set during construction; invalidateAll below narrows the mask to 1 and
        // requests the first rebind.
        this.dirtyFlags = -1;
        ((ConstraintLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Reports success for every id while storing nothing.
        return true;
    }
}
