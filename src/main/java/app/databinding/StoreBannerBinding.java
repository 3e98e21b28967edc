/*
 * Binds the store banner layout. mapBindings fills seven slots, the root layout, both logo images
 * and the three texts go to IconTitleBinding, the ivBannerNext image is only type-checked, and the
 * binding registers itself on the root. There are no variables, so invalidateAll, executeBindings
 * and hasPendingBindings only share one dirty flag that is set and then cleared.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.app.tgtg.R;

public final class StoreBannerBinding extends IconTitleBinding {
  /**
   * Six ids in slots 1 to 6; slot 0 is the root.
   */
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ivStoreLogo2, 1);
    sViewsWithIds.put(R.id.ivStoreLogo, 2);
    sViewsWithIds.put(R.id.tvBannerTitle, 3);
    sViewsWithIds.put(R.id.tvBannerSubtext, 4);
    sViewsWithIds.put(R.id.voucherTitle, 5);
    sViewsWithIds.put(R.id.ivBannerNext, 6);
  }

    /**
     * -1 marks the binding dirty until the first executeBindings.
     */
    public long dirtyFlags = -1;

    public StoreBannerBinding(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 7, null, sViewsWithIds));
    }
    private StoreBannerBinding(View root, Object[] bindings) {
        // The order follows IconTitleBinding's constructor: slot 2 (ivStoreLogo) is passed before
        // slot 1 (ivStoreLogo2), and slot 4 before slot 3.
        super(null, root, (ConstraintLayout) bindings[0]
            , (ImageView) bindings[2]
            , (ImageView) bindings[1]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[5]
            );
        // views without a field, cast only to check their type
        ImageView ivBannerNext = (ImageView) bindings[6];
        this.rootLayout.setTag(null);
        // Stores this binding on the root under the dataBinding key.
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
            // Nothing is observed, so no change triggers a rebind.
            return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
                // No views are updated; only the flag is cleared.
                this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any variable is accepted and dropped.
        return true;
    }
}
