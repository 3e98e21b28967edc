/*
 * Binds a ConstraintLayout-rooted layout with a title, a description and a progress bar, passing
 * all three to ProgressTextBinding. The constructor maps the views, registers itself on the root
 * and requests a first rebind. That rebind only clears the dirty flag, because no expressions are
 * bound.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.app.tgtg.R;

public final class TextProgressBinding extends ProgressTextBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.tvTitle, 1);
        sViewsWithIds.put(R.id.tvDescription, 2);
        sViewsWithIds.put(R.id.pbXRatio, 3);
    }

    public TextProgressBinding(View view) {
        this(view, ViewDataBinding.mapBindings(null, view, 4, null, sViewsWithIds));
    }

    private TextProgressBinding(View view, Object[] bindings) {
        // bindings[3] is the pbXRatio progress bar, bindings[2] is tvDescription and bindings[1]
        // is tvTitle, which matches the parent constructor's progress, description, title order.
        super(null, view, (ProgressBar) bindings[3], (TextView) bindings[2], (TextView) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Registering the binding on the root lets the data binding library return this instance
        // for the view.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for every id and ignores the value, so callers cannot tell an unknown
        // variable from an accepted one.
        return true;
    }
}
