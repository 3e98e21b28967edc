/*
 * Binds an order-details screen: a root ScrollView holds a LinearLayout with three included
 * sub-layouts, plus a toolbar. The public constructor has ViewDataBinding.mapBindings fill a
 * six-slot array. The private one passes the slots to ActionBarBinding, registers the header,
 * footer and action bindings as contained ones, and schedules a first bind. mDirtyFlags records
 * which child changed (bits 1, 2, 4) or that everything must rebind (bit 8). executeBindings
 * clears the flags and runs the three contained bindings, and this class sets no view values
 * itself.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.databinding.ViewDataBinding;

import app.data.IconBinding;

import com.app.tgtg.R;

public final class OrderDetailsBinding extends ActionBarBinding {
    /**
     * The includes hang off slot 1, the LinearLayout. The three layouts land in slots 3, 4 and 5,
     * following the order of the name and layout-id arrays.
     */
    public static final IncludedLayouts includes = new IncludedLayouts(6);
    public static final SparseIntArray VIEW_IDS;
    /**
     * Starts with every bit set. The constructor's invalidateAll then replaces it with 8.
     */
    public long mDirtyFlags = -1L;

    static {
        String[] layoutNames = {"mnu_order_details_status", "mnu_order_details_overview", "mnu_order_details_what_vp"};
        includes.setIncludes(1, layoutNames, new int[]{3, 4, 5},
                new int[]{R.layout.mnu_order_details_status, R.layout.mnu_order_details_overview,
                R.layout.mnu_order_details_what_vp});
        VIEW_IDS = new SparseIntArray();
        // The toolbar is found by ID and goes to slot 2. Slot 0 is the root ScrollView, found by
        // its binding tag.
        VIEW_IDS.put(R.id.toolbar, 2);
    }

    public OrderDetailsBinding(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 6, includes, VIEW_IDS));
    }

    private OrderDetailsBinding(View root, Object[] bindings) {
        // Slot 2 holds the raw toolbar View. It is wrapped with IconBinding.bind only when found;
        // otherwise null is passed.
        super(null, root, (OrderDetailBindingBase) bindings[4], (LoyaltyDetailsBinding) bindings[3], (ViewPagerTabsBinding) bindings[5], (LinearLayout) bindings[1],
                bindings[2] != null ? IconBinding.bind((View) bindings[2]) : null);
        OrderDetailBindingBase overviewBinding = (OrderDetailBindingBase) bindings[4];
        LoyaltyDetailsBinding statusBinding = (LoyaltyDetailsBinding) bindings[3];
        ViewPagerTabsBinding whatVpBinding = (ViewPagerTabsBinding) bindings[5];
        LinearLayout linearLayout = (LinearLayout) bindings[1];
        Object toolbarView = bindings[2];
        ViewDataBinding viewDataBinding = this.header;
        // setContainedBinding makes the child route its rebind requests through this binding. Null
        // children are skipped at this point.
        if (viewDataBinding != null) {
            setContainedBinding(viewDataBinding);
        }
        ViewDataBinding viewDataBinding2 = this.footer;
        if (viewDataBinding2 != null) {
            setContainedBinding(viewDataBinding2);
        }
        ViewDataBinding viewDataBinding3 = this.action;
        if (viewDataBinding3 != null) {
            setContainedBinding(viewDataBinding3);
        }
        ((ScrollView) bindings[0]).setTag(null);
        // The binding tags were needed only by mapBindings to find these views. The root is then
        // tagged with this binding under R.id.dataBinding so the binding can be recovered from the
        // view.
        this.container.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 8 marks a full rebind. Each contained binding is invalidated too, so all four go
            // through the next pass.
            this.mDirtyFlags = 8L;
        }
        this.footer.invalidateAll();
        this.header.invalidateAll();
        this.action.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Reports pending work if this binding has any bit set. Otherwise it asks the footer,
            // header and action bindings in that order and stops at the first that reports pending
            // work.
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        if (this.footer.hasPendingBindings()) {
            return true;
        }
        if (this.header.hasPendingBindings()) {
            return true;
        }
        if (this.action.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public final boolean onOverviewChanged(int fieldId) {
        // Only fieldId 0, the whole-object change, counts. Any other property id returns false and
        // sets nothing.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        return true;
    }

    public final boolean onWhatVpChanged(int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                if (localFieldId != 2) {
                    return false;
                }
                ViewPagerTabsBinding whatVpBinding = (ViewPagerTabsBinding) object;
                return onWhatVpChanged(fieldId);
            }
            OrderDetailBindingBase overviewBinding = (OrderDetailBindingBase) object;
            return onOverviewChanged(fieldId);
        }
        LoyaltyDetailsBinding statusBinding = (LoyaltyDetailsBinding) object;
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // The flags are cleared under the lock before the children run, so a change that
            // arrives while they execute sets a fresh bit for the next pass.
            this.mDirtyFlags = 0L;
        }
        executeBindingsOn(this.footer);
        executeBindingsOn(this.header);
        executeBindingsOn(this.action);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable is stored, and the call returns true for any id.
        return true;
    }
}
