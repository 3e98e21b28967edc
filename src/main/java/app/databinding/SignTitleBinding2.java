/*
 * Binds a banner with a sign image, a title, a description and a footer text under a
 * ConstraintLayout root. mapBindings fills five slots and the three TextViews are handed to
 * TextBannerBinding. A bind pass only clears the dirty flag, because nothing is observed and no
 * view values are set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.app.tgtg.R;

public final class SignTitleBinding2 extends TextBannerBinding {
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    public long mDirtyFlags = -1L;

    static {
        // Slot 0 is the root, found by its binding tag. These IDs fill slots 1 to 4.
        VIEW_IDS.put(R.id.sign, 1);
        VIEW_IDS.put(R.id.title, 2);
        VIEW_IDS.put(R.id.description, 3);
        VIEW_IDS.put(R.id.footer, 4);
    }

    public SignTitleBinding2(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 5, null, VIEW_IDS));
    }

    private SignTitleBinding2(View root, Object[] bindings) {
        // The arguments go description, footer, title (slots 3, 4 and 2). The sign image in slot 1
        // is not passed on.
        super(null, root, (TextView) bindings[3], (TextView) bindings[4], (TextView) bindings[2]);
        TextView textView = (TextView) bindings[3];
        TextView textView2 = (TextView) bindings[4];
        ImageView imageView = (ImageView) bindings[1];
        TextView textView3 = (TextView) bindings[2];
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Sets the dirty flag to 1, so hasPendingBindings is true until the first executeBindings
        // runs.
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
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
        return true;
    }
}
