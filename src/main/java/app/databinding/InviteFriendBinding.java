/*
 * Binds the invite-friend card. mapBindings fills four slots, the close image, body text and root
 * layout go to InviteFriendBaseBinding, and the Lottie animation view is only type-checked. With
 * no variables, its rebind cycle is one dirty flag: invalidateAll sets it before requesting a
 * rebind, executeBindings clears it, and hasPendingBindings reads it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.app.tgtg.R;

public final class InviteFriendBinding extends InviteFriendBaseBinding {
  /**
   * Three tagged ids in slots 1 to 3; slot 0 is the root layout.
   */
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.animationInviteFriend, 1);
    sViewsWithIds.put(R.id.ivDialogClose, 2);
    sViewsWithIds.put(R.id.userReferralBody, 3);
  }

    /**
     * Every bit is set at construction, so the binding is dirty until the first executeBindings.
     */
    public long dirtyFlags = -1;

    public InviteFriendBinding(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 4, null, sViewsWithIds));
    }
    private InviteFriendBinding(View root, Object[] bindings) {
        // The base order is close, body, root, so the slots go 2, 3, 0.
        super(null, root, (ImageView) bindings[2]
            , (TextView) bindings[3]
            , (ConstraintLayout) bindings[0]
            );
        // view without a field, cast only to check its type
        LottieAnimationView animationInviteFriend = (LottieAnimationView) bindings[1];
        // rootLayout is bindings[0], so this clears the root layout's own tag.
        this.rootLayout.setTag(null);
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
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
            // There are no observables, so field changes never trigger a rebind.
            return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
                this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts any variable and keeps nothing.
        return true;
    }
}
