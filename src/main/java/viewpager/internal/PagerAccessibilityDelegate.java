/*
 * Exposes a ViewPager2 to accessibility services as a single paged collection.
 * attachToRecyclerView hides the inner list from accessibility and creates the adapter observer,
 * which attachAdapter then registers and detachAdapter removes. populateNodeInfo and
 * addAccessibilityActions advertise paging only when an adapter with items exists and the pager's
 * s flag is set, and only toward positions that exist relative to field e.
 * performAccessibilityAction turns scroll-backward and scroll-forward requests into a one-item
 * move through the pager.
 */
package viewpager.internal;

import accessibility.AccessibilityProviderBase;

import android.os.Bundle;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.m0_2;
import androidx.viewpager2.widget.ViewPager2;

import app.listeners.DispatchingCallback;

import nodeinfo.AccessibilityActionItem;

import ui.Dimens;
import ui.LoadingOverlay;

import app.util.Dispatcher;

import java.util.WeakHashMap;

public final class PagerAccessibilityDelegate extends AccessibilityProviderBase {
    public final ViewPager2 pager;

    public MePageFragment observer;

    public final Dispatcher nextAction;

    public final DispatchingCallback prevAction;

    public PagerAccessibilityDelegate(ViewPager2 viewPager2) {
        super(viewPager2);
        this.pager = viewPager2;
        // addAccessibilityActions binds nextAction to the action toward higher positions and
        // prevAction to the one toward lower positions.
        nextAction = new Dispatcher(14, this);
        prevAction = new DispatchingCallback(14, this);
    }

    @Override
    public void performAccessibilityAction(int action,Bundle args) {
        // Only ACTION_SCROLL_BACKWARD (8192) and ACTION_SCROLL_FORWARD (4096) are handled; any
        // other action id throws IllegalStateException.
        if (!((action == 8192) || (action == 4096))) {
            throw new IllegalStateException();
        }
        ViewPager2 viewPager2 =pager;
        // The target is one item away from getCurrentItem: with current item 3, backward gives 2
        // and forward gives 4, and no range check happens here.
        int i = action == 8192 ? viewPager2.getCurrentItem() - 1 : viewPager2.getCurrentItem() + 1;
        // When s is false, the request is dropped silently.
        if (viewPager2.s) {
            viewPager2.d(i, true);
        }
    }

    @Override
    public void populateEvent(AccessibilityEvent event) {
        // Events are attributed to the pager itself rather than to the inner list.
        event.setSource(pager);
        event.setClassName("androidx.viewpager.widget.ViewPager");
    }

    @Override
    public void addAccessibilityActions() {
        ViewPager2 viewPager2 = pager;
        int i = android.R.id.accessibilityActionPageLeft;
        // All four page actions are removed, and each change is announced, before anything else.
        // This way actions from an earlier state never survive the early returns below.
        LoadingOverlay.removeAction(viewPager2, i);
        LoadingOverlay.notifyStateChanged(viewPager2, 0);
        LoadingOverlay.removeAction(viewPager2, android.R.id.accessibilityActionPageRight);
        LoadingOverlay.notifyStateChanged(viewPager2, 0);
        LoadingOverlay.removeAction(viewPager2, android.R.id.accessibilityActionPageUp);
        LoadingOverlay.notifyStateChanged(viewPager2, 0);
        LoadingOverlay.removeAction(viewPager2, android.R.id.accessibilityActionPageDown);
        LoadingOverlay.notifyStateChanged(viewPager2, 0);
        if (viewPager2.getAdapter() == null) {
            return;
        }
        int itemCount = viewPager2.getAdapter().getItemCount();
        // With no items, or with s false, the pager ends up with no page actions at all.
        if (itemCount == 0 || !viewPager2.s) {
            return;
        }
        int orientation =viewPager2.getOrientation();
        DispatchingCallback dispatchingCallback =prevAction;
        Dispatcher dispatcher =nextAction;
        boolean z = true;
        // Orientation 0 is horizontal: the higher-position action goes on one side and the
        // lower-position action on the other, with the side chosen below.
        if (orientation == 0) {
            // right-to-left layouts swap the left and right page actions
            if (viewPager2.h.C() != 1) {
                z = false;
            }
            if (z) {
                i = android.R.id.accessibilityActionPageLeft;
            } else {
                i = android.R.id.accessibilityActionPageRight;
            }
            int i3 = z ? android.R.id.accessibilityActionPageRight : android.R.id.accessibilityActionPageLeft;
            // Which actions appear depends on e. With 5 items, e = 4 adds only the lower-position
            // action, e = 0 adds only the higher-position one, and any value in between adds both.
            if (viewPager2.e < itemCount - 1) {
                LoadingOverlay.replaceAction(viewPager2, new AccessibilityActionItem(i, null), dispatcher);
            }
            if (viewPager2.e > 0) {
                LoadingOverlay.replaceAction(viewPager2, new AccessibilityActionItem(i3, null), dispatchingCallback);
            }
            return;
        }
        // Vertical pagers use page down for the higher position and page up for the lower one,
        // with the same bounds on e.
        if (viewPager2.e < itemCount - 1) {
            LoadingOverlay.replaceAction(viewPager2, new AccessibilityActionItem(android.R.id.accessibilityActionPageDown, null), dispatcher);
        }
        if (viewPager2.e > 0) {
            LoadingOverlay.replaceAction(viewPager2, new AccessibilityActionItem(android.R.id.accessibilityActionPageUp, null), dispatchingCallback);
        }
    }

    @Override
    public void attachAdapter(RecyclerView.Adapter adapter) {
        // Actions are recomputed for the new adapter before its observer is registered. The
        // observer is assigned only in attachToRecyclerView, so that call must come first.
        addAccessibilityActions();
        if (adapter != null) {
            adapter.registerAdapterDataObserver(observer);
        }
    }

    @Override
    public void detachAdapter(RecyclerView.Adapter adapter) {
        if (adapter != null) {
            // Unregisters the same observer instance that attachAdapter registered.
            adapter.unregisterAdapterDataObserver(observer);
        }
    }

    @Override
    public void attachToRecyclerView(RecyclerView recyclerView) {
        WeakHashMap weakHashMap = LoadingOverlay.viewMap;
        // Value 2 marks the inner RecyclerView as not important for accessibility, so the pager
        // itself is the node that services see.
        Dimens.setImportantForAccessibility(recyclerView, 2);
        ViewPager2 viewPager2 =pager;
        observer = new MePageFragment(1,this);
        // The pager is raised from auto (0) to important (1) only when it has no explicit setting,
        // which leaves any other chosen value untouched.
        if (Dimens.getImportantForAccessibility(viewPager2) == 0) {
            Dimens.setImportantForAccessibility(viewPager2, 1);
        }
    }

    @Override
    public void populateNodeInfo(AccessibilityNodeInfo info) {
        int i = 0;
        ViewPager2 viewPager2 =pager;
        int itemCount = 0;
        if (viewPager2.getAdapter() != null) {
            // Orientation 1 (vertical) puts the item count in the first argument and any other
            // orientation puts it in the second; the unused one stays 0. For example, a vertical
            // pager with 6 items passes (6, 0, 0).
            if (viewPager2.getOrientation() != 1) {
                i = viewPager2.getAdapter().getItemCount();
            } else {
                itemCount = viewPager2.getAdapter().getItemCount();
            }
        }
        info.setCollectionInfo((AccessibilityNodeInfo.CollectionInfo) m0_2.e(itemCount, i, 0).a);

        RecyclerView.Adapter adapter = viewPager2.getAdapter();
        if (adapter == null) {
            return;
        }
        int itemCount2 = adapter.getItemCount();
        // Scroll actions follow the same rules as addAccessibilityActions: none without items or
        // with s false, backward only when e > 0, and forward only when e < count - 1.
        if (!(itemCount2 == 0 || !viewPager2.s)) {
            if (viewPager2.e > 0) {
                info.addAction(8192);
            }
            if (viewPager2.e < itemCount2 - 1) {
                info.addAction(4096);
            }
            info.setScrollable(true);
        }
    }
}
