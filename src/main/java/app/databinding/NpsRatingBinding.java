/*
 * Binds a layout whose FrameLayout root holds one NpsRatingView, with no binding expressions.
 * Construction captures both views, clears the root's tag, stores this binding on the view and
 * flags a rebind; executeBindings only clears that flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import com.app.tgtg.R;
import com.app.tgtg.customview.nps_rating_view.NpsRatingView;

public final class NpsRatingBinding extends NpsRatingBaseBinding {

    public static final SparseIntArray viewIdMap;
    public long dirtyFlags;

    static {
        SparseIntArray sparseArray = new SparseIntArray();
        viewIdMap = sparseArray;
        sparseArray.put(R.id.npsRatingView, 1);
    }

    public NpsRatingBinding(View view) {
        // Two slots: 0 for the FrameLayout root and 1 for npsRatingView, which is found through
        // viewIdMap.
        this(view, mapBindings(null, view, 2, null, viewIdMap));
    }

    private NpsRatingBinding(View view, Object[] bindings) {
        super(null, view, (NpsRatingView) bindings[1]);
        // Starts with every bit set; invalidateAll then leaves only bit 1, which executeBindings
        // resets to 0.
        this.dirtyFlags = -1L;
        ((FrameLayout) bindings[0]).setTag(null);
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
