/*
 * Binds the phone-number dialog layout. mapBindings fills sixteen slots from the root and fifteen
 * tagged ids, ten views go to PhoneNumberDialogBaseBinding, and the inner layout, the two
 * TextInputLayouts and the three guidelines are only type-checked. It declares no variables or
 * observables, so rebinding is a dirty flag: invalidateAll sets it with a rebind request,
 * executeBindings clears it, and hasPendingBindings reads it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.app.tgtg.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class PhoneNumberDialogBinding extends PhoneNumberDialogBaseBinding {
  /**
   * Slots 1 to 15 for the tagged ids; slot 0 is left for the root.
   */
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.logo, 1);
    sViewsWithIds.put(R.id.title, 2);
    sViewsWithIds.put(R.id.tvHint, 3);
    // R.id.constraintLayout2 takes slot 4, yet the base field constraintLayout2 receives
    // bindings[0]. Slot 4 only becomes the local innerLayout.
    sViewsWithIds.put(R.id.constraintLayout2, 4);
    sViewsWithIds.put(R.id.llInput, 5);
    sViewsWithIds.put(R.id.inputLayoutPhonePrefix, 6);
    sViewsWithIds.put(R.id.etPhonePrefix, 7);
    sViewsWithIds.put(R.id.inputLayoutPhoneNumber, 8);
    sViewsWithIds.put(R.id.etPhoneNumber, 9);
    sViewsWithIds.put(R.id.tvError, 10);
    sViewsWithIds.put(R.id.btnPositive, 11);
    sViewsWithIds.put(R.id.btnNegative, 12);
    sViewsWithIds.put(R.id.guideImageLeft, 13);
    sViewsWithIds.put(R.id.guideImageRight, 14);
    sViewsWithIds.put(R.id.guideline2, 15);
  }

    /**
     * -1 leaves every bit set, so the binding is dirty from construction.
     */
    public long dirtyFlags = -1;

    public PhoneNumberDialogBinding(View root) {
        // 16 slots: the root plus the fifteen mapped ids.
        this(root, ViewDataBinding.mapBindings(null, root, 16, null, sViewsWithIds));
    }
    private PhoneNumberDialogBinding(View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order: the negative button comes
        // from slot 12, the positive from 11, the root from 0, the number input from 9, the prefix
        // from 7, the row from 5 and the logo from 1, then title 2, error 10 and hint 3.
        super(null, root, (Button) bindings[12]
            , (AppCompatImageButton) bindings[11]
            , (ConstraintLayout) bindings[0]
            , (TextInputEditText) bindings[9]
            , (TextInputEditText) bindings[7]
            , (LinearLayout) bindings[5]
            , (LottieAnimationView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[10]
            , (TextView) bindings[3]
            );
        // views without a field, cast only to check their type
        ConstraintLayout innerLayout = (ConstraintLayout) bindings[4];
        Guideline guideImageLeft = (Guideline) bindings[13];
        Guideline guideImageRight = (Guideline) bindings[14];
        Guideline guideline2 = (Guideline) bindings[15];
        TextInputLayout inputLayoutPhoneNumber = (TextInputLayout) bindings[8];
        TextInputLayout inputLayoutPhonePrefix = (TextInputLayout) bindings[6];
        // constraintLayout2 holds bindings[0], so this clears the root layout's tag.
        this.constraintLayout2.setTag(null);
        // Registers the binding on the root under the dataBinding key.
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
                // Nonzero means invalidateAll ran after the last executeBindings.
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
            // No observables exist, so changes never ask for a rebind.
            return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
                // Nothing is bound; clearing the flag is the only effect.
                this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts and ignores any variable.
        return true;
    }
}
