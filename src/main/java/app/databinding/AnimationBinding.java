/*
 * Binds an inflated layout's views to typed references. A static table gives each view id an array
 * slot, and the public constructor has the data binding library fill that array. The private
 * constructor then casts the slots and hands the Lottie view to the superclass. There are no
 * variables or observable fields, so the rebind cycle only moves dirtyFlags between set and
 * cleared.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.app.tgtg.R;

public final class AnimationBinding extends AbstractAnimationBinding {

    /**
     * Maps each view id to an array slot. Slot 0 is not listed because the code reads it as the
     * root layout.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.middle, 1);
        VIEW_IDS.put(R.id.animationView, 2);
        VIEW_IDS.put(R.id.about1TitleTv, 3);
    }

    public long dirtyFlags = -1;

    public AnimationBinding(View view) {
        // Array size 4 is the root slot plus the three listed ids, which take slots 1 to 3.
        this(view, ViewDataBinding.mapBindings(null, view, 4, 
                null, VIEW_IDS)
        );
    }

    private AnimationBinding(View rootView, Object[] bindings) {
        super(null, rootView, (com.airbnb.lottie.LottieAnimationView) bindings[2]);
        androidx.appcompat.widget.AppCompatTextView about1TitleTv = (androidx.appcompat.widget.AppCompatTextView) bindings[3];

        androidx.constraintlayout.widget.ConstraintLayout root = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];

        androidx.constraintlayout.widget.Guideline middle = (androidx.constraintlayout.widget.Guideline) bindings[1];

        root.setTag(null);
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
