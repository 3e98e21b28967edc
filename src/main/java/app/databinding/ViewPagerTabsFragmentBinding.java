/*
 * Binds a tabbed pager layout. viewpagerContainer and indicator map to slots 1 and 2 of a 3-slot
 * array and are passed to ViewPagerTabsBinding, while the LinearLayout root in slot 0 only has its
 * tag cleared. There are no variables, so setVariable returns true for any id and executeBindings
 * only resets the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.app.tgtg.R;
import com.app.tgtg.customview.HeightWrappingViewPager;
import com.google.android.material.tabs.TabLayout;

public final class ViewPagerTabsFragmentBinding extends ViewPagerTabsBinding {
    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.viewpagerContainer, 1);
        sparseIntArray.put(R.id.indicator, 2);
    }

    public ViewPagerTabsFragmentBinding(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 3, null, sViewsWithIds));
    }

    private ViewPagerTabsFragmentBinding(View root, Object[] views) {
        // The indicator view in slot 2 becomes tabLayout and viewpagerContainer in slot 1 becomes
        // viewPager, so in the layout those ids must be a TabLayout and a HeightWrappingViewPager.
        super(null, root, (TabLayout) views[2],
                (HeightWrappingViewPager) views[1]);
        dirtyFlags = -1;
        ((LinearLayout) views[0]).setTag((Object) null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            boolean pending = false;
            if (dirtyFlags != 0) {
                pending = true;
            }
            return pending;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
