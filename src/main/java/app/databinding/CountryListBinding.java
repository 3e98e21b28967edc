/*
 * Binds a layout whose RelativeLayout root holds a ListView. The id table has one entry, the array
 * has two slots, and the binding keeps no variables, so rebinding only clears its dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.app.tgtg.R;

public final class CountryListBinding extends BaseBinding {

    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.countryList, 1);
    }

    public long dirtyFlags = -1;

    public CountryListBinding(View view) {
        this(view, ViewDataBinding.mapBindings(null, view, 2, 
                null, VIEW_IDS)
        );
    }

    private CountryListBinding(View rootView, Object[] bindings) {
        // Unlike the other bindings here, the superclass gets only the root view and null, and the
        // ListView stays a local cast.
        super(rootView, null);
        android.widget.ListView countryList = (android.widget.ListView) bindings[1];
        android.widget.RelativeLayout root = (android.widget.RelativeLayout) bindings[0];

        root.setTag(null);
        rootView.setTag(R.id.dataBinding, this);
        // Moves dirtyFlags from its initial -1 to 1 and requests a rebind, which later runs
        // executeBindings and clears it to 0.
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
