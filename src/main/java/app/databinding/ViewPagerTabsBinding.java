/*
 * Declares a TabLayout and a HeightWrappingViewPager for a tabbed pager layout, both set once by a
 * subclass. Unlike the other base bindings it has no DEFAULT_VALUE constant.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.app.tgtg.customview.HeightWrappingViewPager;
import com.google.android.material.tabs.TabLayout;

public abstract class ViewPagerTabsBinding extends ViewDataBinding {
    public final TabLayout tabLayout;
    public final HeightWrappingViewPager viewPager;

    public ViewPagerTabsBinding(Object obj, View root, TabLayout tabLayout,
            HeightWrappingViewPager viewPager) {
        super(obj, root, 0);
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }
}
