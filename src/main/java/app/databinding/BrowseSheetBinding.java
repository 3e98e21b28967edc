/*
 * Binds the browse bottom-sheet layout. mapBindings collects its tagged views into an array, the
 * browse-menu button and the close view go to the base binding, the other views are only
 * type-checked, and the binding registers itself on the root view. No variables or observables
 * exist, so its rebind cycle is one dirty flag: invalidateAll sets it and requests a rebind,
 * executeBindings clears it, and hasPendingBindings reads it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.app.tgtg.R;

public final class BrowseSheetBinding extends ItemBaseBinding {
  /**
   * Maps each tagged view id to its slot in the bindings array. Slot 0 is left for the root
   * layout, which the constructor reads as bindings[0], so mapBindings asks for 7 slots for six
   * ids.
   */
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.leftTextLayout, 1);
    sViewsWithIds.put(R.id.newLayout, 2);
    sViewsWithIds.put(R.id.tvNewText, 3);
    sViewsWithIds.put(R.id.parcelImage, 4);
    sViewsWithIds.put(R.id.btnBrowseMnu, 5);
    sViewsWithIds.put(R.id.btnCloseBS, 6);
  }

    /**
     * Starts at -1 with every bit set, so the binding reads as dirty until executeBindings runs;
     * invalidateAll resets it to 1.
     */
    public long dirtyFlags = -1;

    public BrowseSheetBinding(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 7, null, sViewsWithIds));
    }
    private BrowseSheetBinding(View root, Object[] bindings) {
        super(null, root, (Button) bindings[5]
            , (TextView) bindings[6]
            );
        // views without a field, cast only to check their type
        LinearLayout leftTextLayout = (LinearLayout) bindings[1];
        LinearLayout newLayout = (LinearLayout) bindings[2];
        ImageView parcelImage = (ImageView) bindings[4];
        TextView tvNewText = (TextView) bindings[3];
        ((LinearLayout) bindings[0]).setTag(null);
        // Stores this binding on the root under the dataBinding key so it can be found from the
        // view later.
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
            // Any nonzero flag means a rebind is still owed; the read takes the same lock as the
            // writes in invalidateAll and executeBindings.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
            // No observable fields are registered, so no change ever asks for a rebind.
            return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
                // There is nothing to bind; clearing the flag is what makes hasPendingBindings
                // return false afterwards.
                this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts any variable id and value without storing either.
        return true;
    }
}
