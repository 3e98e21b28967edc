package viewpager.internal;

import android.view.View;

import androidx.recyclerview.widget.e1_2;
import androidx.recyclerview.widget.q0_2;
import androidx.viewpager2.widget.ViewPager2;

public final class PagerSnapHelperImpl extends q0_2 {
    public final ViewPager2 pager;

    public PagerSnapHelperImpl(ViewPager2 viewPager2) {
        this.pager = viewPager2;
    }

    /**
     * While suppressSnap is set, no snap target is returned, so no snap happens. Otherwise the
     * normal target is used.
     */
    @Override
    public View e(e1_2 layoutManager) {
        return ((ComponentHostD) pager.o.d).suppressSnap ? null : super.e(layoutManager);
    }
}
