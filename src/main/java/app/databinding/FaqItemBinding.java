/*
 * Binds an expandable FAQ row layout without variables. Either inflate or the View constructor
 * maps nine slots, hands them to the base class in its parameter order, clears the root tag and
 * registers the binding on the root view. The dirty flag only tracks whether a rebind was
 * requested, because executeBindings applies nothing.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.app.tgtg.R;

public final class FaqItemBinding extends FaqItemBindingBase {
    /**
     * Ids map to slots 1 through 8; slot 0 is the root ConstraintLayout, which gives the nine
     * slots requested from mapBindings.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public long dirtyFlags;

    static {
        viewIdMap.put(R.id.questionLayout, 1);
        viewIdMap.put(R.id.faqQuestionTvMnu, 2);
        viewIdMap.put(R.id.faqArrowIv, 3);
        viewIdMap.put(R.id.answerLayout, 4);
        viewIdMap.put(R.id.faqAnswerTvMnu, 5);
        viewIdMap.put(R.id.linkLayout, 6);
        viewIdMap.put(R.id.faqLinkTvMnu, 7);
        viewIdMap.put(R.id.horizontalLine, 8);
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            // 1 is the only flag value; it stays set until executeBindings clears it, so
            // hasPendingBindings is true in between.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    // Maps the layout's views once and hands them to the base constructor.
    public FaqItemBinding(View view) {
        this(view, mapBindings(null, view, 9, null, viewIdMap));
    }

    public static FaqItemBinding inflate(android.view.LayoutInflater inflater) {
        // Inflates with no parent and no attachment, so parent layout params are not applied and
        // the caller must add the returned root view itself.
        return new FaqItemBinding(inflater.inflate(R.layout.faq_item, null, false));
    }

    private FaqItemBinding(View view, Object[] bindings) {
        // Slots are passed in the order the base constructor expects, which differs from the id
        // order: for example slot 4 comes first and slot 1 comes last.
        super(null, view, (LinearLayout) bindings[4], (TextView) bindings[5], (ImageView) bindings[3], (ConstraintLayout) bindings[0], (TextView) bindings[7], (TextView) bindings[2], (View) bindings[8], (LinearLayout) bindings[6], (LinearLayout) bindings[1]);
        // Every bit is set during construction; invalidateAll on the last line narrows the mask to
        // 1.
        this.dirtyFlags = -1;
        // Clears the tag that mapBindings used to find the root, so the root is not treated as a
        // binding target again.
        this.rootLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Reports success for any id while storing nothing.
        return true;
    }
}
