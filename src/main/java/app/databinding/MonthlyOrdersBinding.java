/*
 * Binds a monthly orders layout: a ConstraintLayout root with a month text, a count text and a
 * RecyclerView, none set by binding expressions. The constructor collects the views and passes
 * them to ListScreenBinding, and the other methods only keep the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.app.tgtg.R;

public final class MonthlyOrdersBinding extends ListScreenBinding {

    public static final SparseIntArray viewIdMap;
    public long dirtyFlags;

    static {
        SparseIntArray sparseArray = new SparseIntArray();
        viewIdMap = sparseArray;
        // tvMonth, tvMagicBagsSaved and rvMonthlyOrders fill slots 1 to 3; slot 0 is the root.
        sparseArray.put(R.id.tvMonth, 1);
        viewIdMap.put(R.id.tvMagicBagsSaved, 2);
        viewIdMap.put(R.id.rvMonthlyOrders, 3);
    }

    public MonthlyOrdersBinding(View view) {
        this(view, mapBindings(null, view, 4, null, viewIdMap));
    }

    private MonthlyOrdersBinding(View view, Object[] bindings) {
        // The superclass receives the root, then slot 3 (the list), then slot 2, then slot 1, in
        // that order.
        super(null, view, (ConstraintLayout) bindings[0], (RecyclerView) bindings[3], (TextView) bindings[2], (TextView) bindings[1]);
        this.dirtyFlags = -1L;
        rootLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);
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
            return this.dirtyFlags != 0L;
        }

    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Accepts any id and value without storing it.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
