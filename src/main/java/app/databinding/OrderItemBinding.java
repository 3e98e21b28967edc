/*
 * Binds an order item layout. A 24-entry id table plus the root give a 25-slot array, and 23 of
 * those views are passed in LoyaltyDetailsBinding's parameter order. The class declares no
 * variables, so executeBindings only clears the dirty flag that the constructor and invalidateAll
 * set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.app.tgtg.R;

public final class OrderItemBinding extends LoyaltyDetailsBinding {

    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.overviewCard, 1);
        sparseIntArray.put(R.id.parentLayout, 2);
        sparseIntArray.put(R.id.title, 3);
        sparseIntArray.put(R.id.imLogo, 4);
        sparseIntArray.put(R.id.tvItemName, 5);
        sparseIntArray.put(R.id.orderStateBackground, 6);
        sparseIntArray.put(R.id.imStatus, 7);
        sparseIntArray.put(R.id.tvStatus, 8);
        sparseIntArray.put(R.id.orderInfoText, 9);
        sparseIntArray.put(R.id.paymentStatusLayout, 10);
        sparseIntArray.put(R.id.receivedIcon, 11);
        sparseIntArray.put(R.id.tvReceivedTitle, 12);
        sparseIntArray.put(R.id.tvReceivedDate, 13);
        sparseIntArray.put(R.id.topLine, 14);
        sparseIntArray.put(R.id.processedIcon, 15);
        sparseIntArray.put(R.id.bottomLine, 16);
        sparseIntArray.put(R.id.tvProcessedTitle, 17);
        sparseIntArray.put(R.id.tvProcessedDate, 18);
        sparseIntArray.put(R.id.completedIcon, 19);
        sparseIntArray.put(R.id.tvCompletedTitle, 20);
        sparseIntArray.put(R.id.tvCompletedDate, 21);
        sparseIntArray.put(R.id.info, 22);
        sparseIntArray.put(R.id.trackAndTraceContainer, 23);
        sparseIntArray.put(R.id.expanderBtn, 24);
    }

    public OrderItemBinding(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 25, null, sViewsWithIds));
    }

    private OrderItemBinding(View root, Object[] views) {
        // Arguments follow the parent's parameter order, not slot order, so each index must name a
        // view whose type matches its cast. For example, views[16] is bottomLine as an ImageView
        // and views[10] is paymentStatusLayout as a ConstraintLayout. A view of another type at
        // that id throws ClassCastException here.
        super(null, root, (ImageView) views[16],
                (ImageView) views[19],
                (ImageView) views[24],
                (ImageView) views[4],
                (ImageView) views[7],
                (ImageView) views[22],
                (TextView) views[9],
                (LinearLayout) views[6],
                (LinearLayout) views[2],
                (ConstraintLayout) views[10],
                (ImageView) views[15],
                (ImageView) views[11],
                (LinearLayout) views[0],
                (ImageView) views[14],
                (LinearLayout) views[23],
                (TextView) views[21],
                (TextView) views[20],
                (TextView) views[5],
                (TextView) views[18],
                (TextView) views[17],
                (TextView) views[13],
                (TextView) views[12],
                (TextView) views[8]);
        // Any nonzero value means pending; invalidateAll below replaces it with 1.
        dirtyFlags = -1;
        // Clears the tag on the parent's layout3 view, then stores this binding on root under the
        // dataBinding key.
        this.layout3.setTag((Object) null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    /**
     * Runs when the base class executes pending bindings. With no values to write it only resets
     * the flag, and hasPendingBindings then returns false until invalidateAll runs again.
     */
    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            boolean pending = false;
            if (dirtyFlags != 0) {
                pending = true;
            }
            return pending;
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
