package viewpager.internal;

import android.view.View;

import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

public final class PagerSnapHelperImpl extends PagerSnapHelper {
    public final ViewPager2 pager;

    public PagerSnapHelperImpl(ViewPager2 viewPager2) {
        this.pager = viewPager2;
    }

    /**
     * While the pager is fake dragging, no snap target is returned, so no snap happens. Otherwise the
     * normal target is used.
     */
    @Override
    public View findSnapView(RecyclerView.LayoutManager layoutManager) {
        return pager.isFakeDragging() ? null : super.findSnapView(layoutManager);
    }
}
