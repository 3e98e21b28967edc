/*
 * Binds a tooltip menu layout through ImageCardBinding. The id table fills slots 1 to 5 of a
 * 6-slot array, but only the close icon, the background layout and the root are passed on.
 * executeBindings writes nothing and just clears the dirty flag set by the constructor.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.app.tgtg.R;

public final class TooltipMenuBinding extends ImageCardBinding {
    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // tvMnuTooltipIcon, tvMnuTooltipTitle and tvMnuTooltipBody take slots 2 to 4 and are
        // stored in no field.
        sparseIntArray.put(R.id.mnuTooltipBackgroundLayout, 1);
        sparseIntArray.put(R.id.tvMnuTooltipIcon, 2);
        sparseIntArray.put(R.id.tvMnuTooltipTitle, 3);
        sparseIntArray.put(R.id.tvMnuTooltipBody, 4);
        sparseIntArray.put(R.id.ivCloseIcon, 5);
    }

    public TooltipMenuBinding(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 6, null, sViewsWithIds));
    }

    private TooltipMenuBinding(View root, Object[] views) {
        // Passes ivCloseIcon (slot 5), mnuTooltipBackgroundLayout (slot 1) and the root (slot 0)
        // in the parent's parameter order.
        super(null, root, (ImageView) views[5],
                (ConstraintLayout) views[1],
                (ConstraintLayout) views[0]);
        dirtyFlags = -1;
        // footerLayout is a field of the parent, read after super has set it. Its tag is cleared
        // before this binding is stored on root.
        this.footerLayout.setTag((Object) null);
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
