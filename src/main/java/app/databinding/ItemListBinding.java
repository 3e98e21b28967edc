/*
 * Binds an item list layout. View ids map to slots of a 7-entry array, four of the found views go
 * to ItemListLayoutBinding, and the dirty flag only records whether a rebind pass is pending,
 * since there are no variables to apply.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.app.tgtg.R;

public final class ItemListBinding extends ItemListLayoutBinding {
    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.titleLayout, 1);
        sparseIntArray.put(R.id.title, 2);
        sparseIntArray.put(R.id.statusNewLayout, 3);
        sparseIntArray.put(R.id.tvStatusNew, 4);
        sparseIntArray.put(R.id.btnBrowseBucket, 5);
        sparseIntArray.put(R.id.itemList, 6);
    }

    public ItemListBinding(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 7, null, sViewsWithIds));
    }

    private ItemListBinding(View root, Object[] views) {
        super(null, root, (TextView) views[5],
                (RecyclerView) views[6],
                (LinearLayout) views[3],
                (TextView) views[2]);
        dirtyFlags = -1;
        ((ConstraintLayout) views[0]).setTag((Object) null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    /**
     * Clears the pending state without touching any view, because the layout binds no values.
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
