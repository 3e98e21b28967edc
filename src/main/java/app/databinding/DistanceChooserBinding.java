/*
 * Binds the distance chooser layout, rooted in a ConstraintLayout, with no binding expressions.
 * Construction gathers the views, tags the root with this binding and flags a rebind, and
 * executeBindings only clears that flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.app.tgtg.R;

public final class DistanceChooserBinding extends BaseLayoutBinding {

    public static final SparseIntArray viewIdMap;
    public long dirtyFlags;

    static {
        SparseIntArray sparseArray = new SparseIntArray();
        viewIdMap = sparseArray;
        // These ids map to slots 1 and 2 of the three-slot array that mapBindings fills; slot 0
        // holds the root.
        sparseArray.put(R.id.distanceChooser, 1);
        viewIdMap.put(R.id.tvDistance, 2);
    }

    public DistanceChooserBinding(View view) {
        this(view, mapBindings(null, view, 3, null, viewIdMap));
    }

    private DistanceChooserBinding(View view, Object[] bindings) {
        super(null, view, (ConstraintLayout) bindings[0], 0);
        this.dirtyFlags = -1L;
        ((ConstraintLayout) root).setTag(null);
        // Stores this binding on the view under R.id.dataBinding so it can be found from the view,
        // after the root's own tag was cleared just above.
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
