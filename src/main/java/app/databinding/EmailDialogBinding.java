/*
 * Binds the email prompt dialog. A static table maps each view id to a slot, the library fills a
 * 12-slot array from the inflated tree, and the chosen slots are handed to EmailDialogBaseBinding.
 * The layout has no variables or observed fields, so the dirty flag only moves between pending
 * (nonzero) and clear (0). It is pending after construction or invalidateAll and clear after
 * executeBindings, which writes no views.
 */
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

public final class EmailDialogBinding extends EmailDialogBaseBinding {
    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.logo, 1);
        sparseIntArray.put(R.id.title, 2);
        sparseIntArray.put(R.id.constraintLayout, 3);
        sparseIntArray.put(R.id.tvHint, 4);
        sparseIntArray.put(R.id.tfEmail, 5);
        sparseIntArray.put(R.id.tvError, 6);
        sparseIntArray.put(R.id.btnPositive, 7);
        sparseIntArray.put(R.id.btnNegative, 8);
        sparseIntArray.put(R.id.guideImageLeft, 9);
        sparseIntArray.put(R.id.guideImageRight, 10);
        sparseIntArray.put(R.id.guideline2, 11);
    }

    public EmailDialogBinding(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 12, null, sViewsWithIds));
    }

    private EmailDialogBinding(View root, Object[] views) {
        // For example, btnNegative sits in slot 8, so views[8] becomes negativeButton, and tfEmail
        // in slot 5 becomes emailField.
        super(null, root, (Button) views[8],
                (AppCompatImageButton) views[7],
                (ConstraintLayout) views[0],
                (LottieAnimationView) views[1],
                (TextInputEditText) views[5],
                (TextView) views[2],
                (TextView) views[6],
                (TextView) views[4]);
        dirtyFlags = -1;
        // Clears the root layout's own tag, then stores this binding on the root view under the
        // dataBinding key so it can be found from the view.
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
