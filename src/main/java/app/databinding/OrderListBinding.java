/*
 * Binds the order list screen. A RelativeLayout root, a toolbar, a RecyclerView and a dim
 * ImageView are mapped into four slots. The root becomes the base's rootLayout field, and the
 * toolbar view is passed to IconBinding.bind once during construction.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.data.IconBinding;

import com.app.tgtg.R;

public final class OrderListBinding extends OrderListBindingBase {

    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.toolbar, 1);
        VIEW_IDS.put(R.id.rvOrder, 2);
        VIEW_IDS.put(R.id.dimView, 3);
    }

    public long dirtyFlags = -1;

    public OrderListBinding(View view) {
        this(view, ViewDataBinding.mapBindings(null, view, 4, 
                null, VIEW_IDS)
        );
    }

    private OrderListBinding(View rootView, Object[] bindings) {
        super(null, rootView, (android.widget.RelativeLayout) bindings[0]);
        android.widget.ImageView dimView = (android.widget.ImageView) bindings[3];
        androidx.recyclerview.widget.RecyclerView rvOrder = (androidx.recyclerview.widget.RecyclerView) bindings[2];
        // The toolbar slot is cast to plain View, so any view type under R.id.toolbar is accepted.
        android.view.View toolbar = (android.view.View) bindings[1];
        // Skips the IconBinding call when the layout has no R.id.toolbar and the slot stayed null.
        if(toolbar != null) {
            IconBinding.bind(toolbar);
        }

        // rootLayout is the inherited field filled from slot 0.
        rootLayout.setTag(null);
        rootView.setTag(R.id.dataBinding, this);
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
