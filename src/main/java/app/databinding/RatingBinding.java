/*
 * Binds a rating layout with a question text and eleven rate buttons, and takes no variables. The
 * View constructor maps seventeen slots, passes the twelve text views the base class keeps, clears
 * the root tag and registers itself on the root view. The dirty flag only records that a rebind
 * was requested, since executeBindings writes nothing.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.app.tgtg.R;

public final class RatingBinding extends RatingBindingBase{

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    public static final SparseIntArray viewIdMap;

    public long dirtyFlags;

    static {
        // Sixteen ids take slots 1 through 16, with slot 0 as the root, giving the 17 slots
        // requested from mapBindings; the two button rows and both hint texts have slots but are
        // not kept.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.ratingQuestionTv, 1);
        viewIdMap.put(R.id.upperRowButtonLL, 2);
        viewIdMap.put(R.id.buttonRate0, 3);
        viewIdMap.put(R.id.buttonRate1, 4);
        viewIdMap.put(R.id.buttonRate2, 5);
        viewIdMap.put(R.id.buttonRate3, 6);
        viewIdMap.put(R.id.buttonRate4, 7);
        viewIdMap.put(R.id.buttonRate5, 8);
        viewIdMap.put(R.id.lowerRowButtonLL, 9);
        viewIdMap.put(R.id.buttonRate6, 10);
        viewIdMap.put(R.id.buttonRate7, 11);
        viewIdMap.put(R.id.buttonRate8, 12);
        viewIdMap.put(R.id.buttonRate9, 13);
        viewIdMap.put(R.id.buttonRate10, 14);
        viewIdMap.put(R.id.buttonHintLeftTv, 15);
        viewIdMap.put(R.id.buttonHintRightTv, 16);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    // Maps the layout's views once and hands them to the base constructor.
    public RatingBinding(View view) {
        // 17 covers the root plus the sixteen ids in viewIdMap.
        this(view, mapBindings(null, view, 17, null, viewIdMap));
    }

    private RatingBinding(View view, Object[] bindings) {
        // Slot 14 comes third because the base constructor lists buttonRate10 between buttonRate1
        // and buttonRate2; slot 1, the question text, comes last.
        super((Object) null, view, (TextView) bindings[3], (TextView) bindings[4], (TextView) bindings[14], (TextView) bindings[5], (TextView) bindings[6], (TextView) bindings[7], (TextView) bindings[8], (TextView) bindings[10], (TextView) bindings[11], (TextView) bindings[12], (TextView) bindings[13], (TextView) bindings[1]);
        // Every bit is set during construction; invalidateAll narrows the mask to 1.
        dirtyFlags = -1;
        ((ConstraintLayout) bindings[0]).setTag((Object) null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 1 is the only flag value; it stays set until executeBindings clears it.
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
    public boolean setVariable(int variableId, Object variable) {
        // Reports success for any id while storing nothing.
        return true;
    }
}
