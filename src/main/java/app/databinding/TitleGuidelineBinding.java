/*
 * Binds a title layout with a guideline. The 3-slot array holds the root, guideLine and title, and
 * only the root and title reach TitleLayoutBinding. The dirty flag shows pending from construction
 * until executeBindings clears it, and no views are written.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.app.tgtg.R;

public final class TitleGuidelineBinding extends TitleLayoutBinding {

    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // guideLine takes slot 1 but is never passed on, so it has no field.
        sparseIntArray.put(R.id.guideLine, 1);
        sparseIntArray.put(R.id.title, 2);
    }

    public TitleGuidelineBinding(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 3, null, sViewsWithIds));
    }

    private TitleGuidelineBinding(View root, Object[] views) {
        super(null, root, (ConstraintLayout) views[0],
                (TextView) views[2]);
        dirtyFlags = -1;
        // rootLayout holds views[0]. Its tag is cleared before the binding is stored on root under
        // the dataBinding key.
        this.rootLayout.setTag((Object) null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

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
