/*
 * Binds a ConstraintLayout-rooted layout that holds a guideline, a Lottie animation view and a
 * text view, and passes only the animation view to the base binding. The constructor maps the
 * views into slots, registers itself on the root and marks itself dirty. executeBindings only
 * clears that mark, because no variable or observable field is bound.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.app.tgtg.R;

public final class AnimationTitleBinding extends LottieBindingBase {
    /**
     * Maps each view id to a slot in the array that mapBindings builds; slot 0 is the root, so ids
     * start at 1.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts with every bit set, so the binding counts as pending from the moment it is created.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.middle, 1);
        sViewsWithIds.put(R.id.animationView, 2);
        sViewsWithIds.put(R.id.about3TitleTv, 3);
    }

    public AnimationTitleBinding(View view) {
        // Four slots: the root, then middle, animationView and about3TitleTv at 1, 2 and 3.
        this(view, ViewDataBinding.mapBindings(null, view, 4, null, sViewsWithIds));
    }

    private AnimationTitleBinding(View view, Object[] bindings) {
        // bindings[2] is the view with id animationView, as sViewsWithIds maps that id to slot 2.
        super(null, view, (LottieAnimationView) bindings[2]);
        AppCompatTextView titleView = (AppCompatTextView) bindings[3];
        LottieAnimationView animationView = (LottieAnimationView) bindings[2];
        Guideline middle = (Guideline) bindings[1];
        ((ConstraintLayout) bindings[0]).setTag(null);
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
        return true;
    }
}
