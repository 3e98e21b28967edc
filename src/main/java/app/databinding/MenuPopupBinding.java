/*
 * Binds a popup layout whose parent, ConstraintRootBinding, is given only the root
 * ConstraintLayout. The library fills an 11-slot array, slots 1 to 10 from the id table, yet only
 * slot 0 is passed on. The dirty flag is set pending by invalidateAll and cleared by
 * executeBindings, which applies nothing.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.app.tgtg.R;

public final class MenuPopupBinding extends ConstraintRootBinding {
    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.clMnuPopupBackground, 1);
        sparseIntArray.put(R.id.svPopupBox, 2);
        sparseIntArray.put(R.id.tvPopupTitle, 3);
        sparseIntArray.put(R.id.ivCloseIcon, 4);
        sparseIntArray.put(R.id.ivTopIcon, 5);
        sparseIntArray.put(R.id.tvTopText, 6);
        sparseIntArray.put(R.id.ivCenterIcon, 7);
        sparseIntArray.put(R.id.tvCenterText, 8);
        sparseIntArray.put(R.id.ivBottomIcon, 9);
        sparseIntArray.put(R.id.tvBottomText, 10);
    }

    public MenuPopupBinding(View root) {
        // mapBindings walks the view tree under root and places each view whose id is in
        // sViewsWithIds at its slot. The size 11 is one more than the highest slot.
        this(root, ViewDataBinding.mapBindings(null, root, 11, null, sViewsWithIds));
    }

    private MenuPopupBinding(View root, Object[] views) {
        super(null, root, (ConstraintLayout) views[0]);
        dirtyFlags = -1;
        // rootLayout is read only after super has received views[0]. Its tag is cleared, and then
        // this binding is stored on root under the dataBinding key.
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
