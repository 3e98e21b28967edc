/*
 * Binds a labelled text input layout. Four ids map to slots 1 to 4 of a 5-slot array, and all four
 * views reach TextInputLayoutBinding, while the LinearLayout root in slot 0 only has its tag
 * cleared. With no variables, binding passes just reset the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.app.tgtg.R;
import com.app.tgtg.customview.NoChangingBackgroundTextInputLayout;
import com.google.android.material.textfield.TextInputEditText;

public final class TextInputFieldBinding extends TextInputLayoutBinding {
    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.etLabelTv, 1);
        sparseIntArray.put(R.id.etTextInputLayout, 2);
        sparseIntArray.put(R.id.etTextInputEditText, 3);
        sparseIntArray.put(R.id.helperTv, 4);
    }

    public TextInputFieldBinding(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 5, null, sViewsWithIds));
    }

    private TextInputFieldBinding(View root, Object[] views) {
        // etLabelTv in slot 1 becomes labelText, etTextInputEditText in slot 3 becomes
        // inputEditText, etTextInputLayout in slot 2 becomes inputLayout, and helperTv in slot 4
        // becomes helperText.
        super(null, root, (TextView) views[1],
                (TextInputEditText) views[3],
                (NoChangingBackgroundTextInputLayout) views[2],
                (TextView) views[4]);
        dirtyFlags = -1;
        ((LinearLayout) views[0]).setTag((Object) null);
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
        // Marks the binding dirty under the lock before requesting a rebind, so a
        // hasPendingBindings call from another thread sees true until executeBindings runs.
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
