/*
 * Wraps a category row layout. The divider, icon, title and description views are looked up by id
 * into a five-slot array and passed to the header superclass. The binding then registers itself on
 * the root view and schedules a first rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.app.tgtg.R;

public final class CategoryItemBinding extends AbstractHeaderBinding {

    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.ivCategoryDivider, 1);
        VIEW_IDS.put(R.id.ivCategoryIcon, 2);
        VIEW_IDS.put(R.id.tvCategoryTitle, 3);
        VIEW_IDS.put(R.id.tvCategoryDescription, 4);
    }

    public long dirtyFlags = -1;

    public CategoryItemBinding(View view) {
        this(view, ViewDataBinding.mapBindings(null, view, 5, 
                null, VIEW_IDS)
        );
    }

    private CategoryItemBinding(View rootView, Object[] bindings) {
        // The superclass takes the description (slot 4) before the title (slot 3), so this
        // argument order must follow its parameter list, not VIEW_IDS.
        super(null, rootView, (android.view.View) bindings[1], (android.widget.ImageView) bindings[2], (android.widget.TextView) bindings[4], (android.widget.TextView) bindings[3]);

        androidx.constraintlayout.widget.ConstraintLayout root = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];

        root.setTag(null);
        // Tagging the root with R.id.dataBinding lets the library return this binding when asked
        // for the binding of that view.
        rootView.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
                dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        // This binding has no observable fields.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
