/*
 * Binds a favorites screen layout that includes an empty-state layout with its own binding.
 * invalidateAll, hasPendingBindings and executeBindings each pass through to that child binding,
 * so invalidating or rebinding the parent also covers the included views. A change reported by the
 * child arrives through onFieldChange as local field 0 and sets bit 1, while invalidateAll sets
 * bit 2. Either inflate or the View constructor maps eight slots, links the child binding and
 * schedules the first rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.app.tgtg.R;
import com.app.tgtg.activities.main.fragments.favorites.UserReferralCardView;
import com.app.tgtg.customview.GenericErrorView;

public final class FavoritesFragmentBinding extends FavoritesFragmentBindingBase {
    /**
     * Sized for the same eight slots that mapBindings fills; it tells mapBindings where the
     * included layout goes.
     */
    public static final IncludedLayouts includedLayouts = new IncludedLayouts(8);
    public static final SparseIntArray viewIdMap;
    public long dirtyFlags;

    static {
        // Slot 1, the FrameLayout, hosts favorite_list_empty_state, and mapBindings puts that
        // layout's binding into slot 2.
        includedLayouts.setIncludes(1,
                new String[]{"favorite_list_empty_state"},
                new int[]{2},
                new int[]{R.layout.favorite_list_empty_state}
        );
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.tvTitle, 3);
        viewIdMap.put(R.id.cvUserReferral, 4);
        viewIdMap.put(R.id.swipeRefreshLayout, 5);
        viewIdMap.put(R.id.favorites_rv, 6);
        viewIdMap.put(R.id.errorView, 7);
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        // Invalidates the included binding as well, so both layouts rebind together.
        this.emptyFavoritesBinding.invalidateAll();
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // The child binding is asked only after this binding's own flags are found clear, and
        // outside this binding's lock.
        if (this.emptyFavoritesBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int i, Object obj, int i2) {
        // Field 0 is the only observed field, namely the included binding, because the base class
        // registers exactly one local field.
        if (i != 0) {
            return false;
        }
        // Casts the changed object to the included binding type.
        return onEmptyFavoritesBindingChange((EmptyCardBinding) obj, i2);
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        // Clears the parent flags first, then lets the child apply its own pending bindings, since
        // the parent has none of its own to write.
        executeBindingsOn(this.emptyFavoritesBinding);
    }

    // Maps the layout's views (including the included layout) once and hands them to the base constructor.
    /** Inflates layout favorites_fragment and binds it. */
    public static FavoritesFragmentBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        // Inflates against the parent so its layout params apply but never attaches during
        // inflation; the view is added only when asked and a parent exists, so a null parent with
        // attachToParent true just yields an unattached view.
        View view = inflater.inflate(R.layout.favorites_fragment, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(view);
        }
        return new FavoritesFragmentBinding(view);
    }

    public FavoritesFragmentBinding(View view) {
        this(view, mapBindings(null, view, 8, includedLayouts, viewIdMap));
    }

    private FavoritesFragmentBinding(View view, Object[] bindings) {
        super(null, view,
                (UserReferralCardView) bindings[4],
                (EmptyCardBinding) bindings[2],
                (GenericErrorView) bindings[7],
                (LinearLayout) bindings[0],
                (RecyclerView) bindings[6],
                (SwipeRefreshLayout) bindings[5],
                (FrameLayout) bindings[1],
                (TextView) bindings[3]);
        this.dirtyFlags = -1;
        ViewDataBinding includedBinding = this.emptyFavoritesBinding;
        // setContainedBinding links the included binding to this one as its container; it is
        // skipped when no included binding was mapped.
        if (includedBinding != null) {
            setContainedBinding(includedBinding);
        }
        // Clears the tags that mapBindings used to locate the root and the frame layout.
        this.linearLayout.setTag(null);
        this.frameLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    private boolean onEmptyFavoritesBindingChange(EmptyCardBinding emptyCardBinding, int i) {
        // Only property id 0, the change of all properties, sets bit 1 and reports the change as
        // handled; any other id returns false and changes no flag.
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Reports success for every id while storing nothing.
        return true;
    }
}
