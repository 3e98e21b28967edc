/*
 * Binds the careers bottom-sheet layout. mapBindings fills six slots, the body text, root layout,
 * title text and close image go to the base binding, the card background and helper guideline are
 * only type-checked, and the binding registers itself on the root. It holds no variables, so
 * rebinding only sets and clears one dirty flag shared by invalidateAll, executeBindings and
 * hasPendingBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.app.tgtg.R;

public final class CareersBottomSheetBinding extends ValueRowBinding {
  /**
   * Slot numbers for the five tagged ids; slot 0 is the root layout, passed to the base as
   * bindings[0].
   */
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.cardBackground, 1);
    sViewsWithIds.put(R.id.closeBtn, 2);
    sViewsWithIds.put(R.id.careersBody, 3);
    sViewsWithIds.put(R.id.careersTitle, 4);
    sViewsWithIds.put(R.id.helperLine, 5);
  }

    /**
     * With every bit of -1 set, the binding counts as dirty until invalidateAll sets 1 and
     * executeBindings clears it.
     */
    public long dirtyFlags = -1;

    public CareersBottomSheetBinding(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 6, null, sViewsWithIds));
    }
    private CareersBottomSheetBinding(View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order: slot 3 comes first, then
        // 0, 4 and 2.
        super(null, root, (TextView) bindings[3]
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[4]
            , (ImageView) bindings[2]
            );
        // views without a field, cast only to check their type
        ImageView cardBackground = (ImageView) bindings[1];
        Guideline helperLine = (Guideline) bindings[5];
        this.contentLayout.setTag(null);
        // Lets the library find this binding from the root view through the dataBinding tag key.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
            // Nothing is observed, so a field change is never reported as needing a rebind.
            return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
                // No views are updated; only the dirty flag is cleared.
                this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any variable id is accepted and ignored.
        return true;
    }
}
