/*
 * Binding for a layout with a ConstraintLayout root and no variables; it keeps only a dirty flag
 * so the data-binding machinery can ask whether a rebind is pending.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.app.tgtg.R;

public final class ConstraintBinding extends BaseBinding{

    public long dirtyFlags;

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public ConstraintBinding(View view) {
        super(view, null);
        dirtyFlags = -1;
        ((ConstraintLayout) mapBindings(null, view, 1, null, null)[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 1 is the only flag value used here; executeBindings just clears it because there is
            // nothing to apply.
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id, so callers are told every variable was accepted even though
        // none is stored.
        return true;
    }
}
