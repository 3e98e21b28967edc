package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.app.tgtg.R;
import com.google.android.material.textfield.TextInputEditText;

/**
 * Binding for the email dialog. Slots 3 and 9 to 11 are guides and an inner layout that are looked
 * up but not kept.
 */
public final class EmailDialogBinding extends EmailDialogBaseBinding {
    /**
     * Slot 0 is the root. The button slots are 7 for positive and 8 for negative.
     */
    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.ViewIds.logo, 1);
        sparseIntArray.put(R.ViewIds.title, 2);
        sparseIntArray.put(R.ViewIds.constraintLayout, 3);
        sparseIntArray.put(R.ViewIds.tvHint, 4);
        sparseIntArray.put(R.ViewIds.tfEmail, 5);
        sparseIntArray.put(R.ViewIds.tvError, 6);
        sparseIntArray.put(R.ViewIds.btnPositive, 7);
        sparseIntArray.put(R.ViewIds.btnNegative, 8);
        sparseIntArray.put(R.ViewIds.guideImageLeft, 9);
        sparseIntArray.put(R.ViewIds.guideImageRight, 10);
        sparseIntArray.put(R.ViewIds.guideline2, 11);
    }

    public EmailDialogBinding(View root) {
        // 12 slots: the root plus ids up to index 11.
        this(root, ViewDataBinding.u(root, 12, null, sViewsWithIds));
    }

    private EmailDialogBinding(View root, Object[] views) {
        // Negative (slot 8) comes before positive (slot 7). Hint, email, error and title come from
        // slots 4, 5, 6 and 2, in superclass order.
        super(null, root, (Button) views[8],
                (AppCompatImageButton) views[7],
                (ConstraintLayout) views[0],
                (LottieAnimationView) views[1],
                (TextInputEditText) views[5],
                (TextView) views[2],
                (TextView) views[6],
                (TextView) views[4]);
        dirtyFlags = -1;
        // Clears the root's layout tag after lookup.
        this.rootLayout.setTag((Object) null);
        // Stores this binding on the root view.
        root.setTag(R.ViewIds.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Nothing to bind, so this only clears the dirty state.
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
            // Any non-zero value means pending.
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean v(int localFieldId, int fieldId, Object object) {
        // No observed fields.
        return false;
    }
}
