/*
 * Binds a donation card layout that has no variables. The constructor maps eight slots, passes the
 * button, the root layout and the title to the base class, and registers itself on the root view.
 * The flag methods only record whether a rebind was requested, since executeBindings has nothing
 * to write.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.app.tgtg.R;

public final class DonationCardBinding extends DonationCardBindingBase {
    /**
     * Maps view ids to slots in the array returned by mapBindings; slot 0 is the root, so the ids
     * start at 1 and the array has 8 entries.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public long dirtyFlags;

    static {
        viewIdMap.put(R.id.coverImage, 1);
        viewIdMap.put(R.id.coverImageOverlay, 2);
        viewIdMap.put(R.id.logos, 3);
        viewIdMap.put(R.id.tgtgLogo, 4);
        viewIdMap.put(R.id.heartLogo, 5);
        viewIdMap.put(R.id.donationTitle, 6);
        viewIdMap.put(R.id.donationBtn, 7);
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            // 1 is the single dirty bit; no binding reads it, so it only affects
            // hasPendingBindings until executeBindings clears it.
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
    public DonationCardBinding(View view) {
        this(view, mapBindings(null, view, 8, null, viewIdMap));
    }

    private DonationCardBinding(View view, Object[] bindings) {
        // Slots 7, 0 and 6 go to the button, the root and the title; the other mapped views are
        // located but not kept.
        super(null, view, (Button) bindings[7], (ConstraintLayout) bindings[0], (TextView) bindings[6]);
        // Every bit is set at first, then invalidateAll narrows the mask to 1 and schedules the
        // first rebind.
        this.dirtyFlags = -1;
        // Clears the tag that mapBindings read from the root so the root is not bound a second
        // time.
        this.rootLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts any id and stores nothing, so it reports success every time.
        return true;
    }
}
