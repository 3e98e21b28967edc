/*
 * Binds a layout whose ConstraintLayout root holds a DiscoverLocationView, with no binding
 * expressions. The constructor collects the views, tags the root view with this binding and marks
 * it dirty. The other methods only set, clear or report that dirty state.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.app.tgtg.R;
import com.app.tgtg.customview.DiscoverLocationView;

public final class DiscoverLocationBinding2 extends DiscoverLocationBinding {

    /**
     * Maps the locationView id to slot 1 of the array that mapBindings returns; slot 0, the root,
     * is not in this map.
     */
    public static final SparseIntArray viewIdMap;
    public long dirtyFlags;

    static {
        SparseIntArray sparseArray = new SparseIntArray();
        viewIdMap = sparseArray;
        sparseArray.put(R.id.locationView, 1);
    }

    public DiscoverLocationBinding2(View view) {
        this(view, mapBindings(null, view, 2, null, viewIdMap));
    }

    private DiscoverLocationBinding2(View view, Object[] bindings) {
        super(null, view, (ConstraintLayout) bindings[0], (DiscoverLocationView) bindings[1]);
        // Every bit is set until invalidateAll below narrows it to 1, which executeBindings then
        // resets to 0.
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

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
