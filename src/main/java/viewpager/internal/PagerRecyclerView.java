/*
 * RecyclerView used inside a ViewPager2. It routes accessibility event details to the pager and
 * ignores touch input whenever the pager's s flag is false.
 */
package viewpager.internal;

import android.content.Context;
import android.view.MotionEvent;
import android.view.accessibility.AccessibilityEvent;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

public final class PagerRecyclerView extends RecyclerView {
    public final ViewPager2 pager;

    public PagerRecyclerView(ViewPager2 viewPager2, Context context) {
        super(context, null);
        this.pager = viewPager2;
    }

    @Override
    public CharSequence getAccessibilityClassName() {
        this.pager.u.getClass();
        return super.getAccessibilityClassName();
    }

    @Override
    public void onInitializeAccessibilityEvent(AccessibilityEvent accessibilityEvent) {
        super.onInitializeAccessibilityEvent(accessibilityEvent);
        ViewPager2 viewPager2 =pager;
        // Both indices are set to the pager's e, so the event covers one position, before pager.u
        // adds the pager-level details.
        accessibilityEvent.setFromIndex(viewPager2.e);
        accessibilityEvent.setToIndex(viewPager2.e);
        viewPager2.u.populateEvent(accessibilityEvent);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        // Because s is checked first, the superclass never sees the event when s is false, so no
        // drag or scroll starts.
        return pager.s && super.onInterceptTouchEvent(motionEvent);
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        return pager.s && super.onTouchEvent(motionEvent);
    }
}
