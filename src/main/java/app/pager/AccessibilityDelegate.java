/*
 * Each callback switches on kind and casts target to the matching widget. In the populate and
 * initialize callbacks, every branch first does the default work and then adds widget state: page
 * range and scroll actions for the pager, a dismiss action for the bottom sheet and kind 5, and
 * checked state for toggle-group buttons and the checkable image button. For actions, the pager
 * defers to the default handling first, while the bottom sheet and kind 5 claim the dismiss action
 * themselves.
 */
package app.pager;

import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.recyclerview.widget.m0_2;

import app.accessibility.AccessibilityNodeInfoCompat;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import app.chips.ChipGroupDispatcher;
import app.chips.ChipGroupListener;
import app.ui4.BaseAccessibilityDelegate;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.internal.CheckableImageButton;
import com.google.android.material.internal.NavigationMenuItemView;

/**
 * One delegate for several widgets; kind fixes the type of target: 0 PagerView, 1
 * BottomSheetDialog, 2 MaterialButtonToggleGroup, 3 CheckableImageButton, 4
 * NavigationMenuItemView, 5 ChipGroupDispatcher.
 */
public final class AccessibilityDelegate extends BaseAccessibilityDelegate {
   public final int kind;
   public final Object target;

   public AccessibilityDelegate(int kind, Object target) {
      this.kind = kind;
      this.target = target;
   }

   /**
    * Kinds 1, 2, 4 and 5 get only the default event content here.
    */
   public void onPopulateAccessibilityEvent(View host, AccessibilityEvent event) {
      switch(this.kind) {
      case 0:
         super.onPopulateAccessibilityEvent(host, event);
         event.setClassName(PagerView.class.getName());
         PagerAdapter adapter = ((PagerView)this.target).adapter;
         // The pager is scrollable only with an adapter holding more than one page; a null adapter
         // or a count of 1 gives false.
         event.setScrollable(adapter != null && adapter.getCount() > 1);
         // 4096 is AccessibilityEvent.TYPE_VIEW_SCROLLED.
         if (event.getEventType() == 4096) {
            PagerView pagerView = (PagerView)this.target;
            PagerAdapter currentAdapter = pagerView.adapter;
            if (currentAdapter != null) {
               event.setItemCount(currentAdapter.getCount());
               // From and to are both the current item, so the event reports a single visible page
               // out of the item count.
               event.setFromIndex(pagerView.currentItem);
               event.setToIndex(pagerView.currentItem);
            }
         }

         return;
      case 2:
      default:
         super.onPopulateAccessibilityEvent(host, event);
         return;
      case 3:
         super.onPopulateAccessibilityEvent(host, event);
         event.setChecked(((CheckableImageButton)this.target).isChecked());
         return;
      }
   }

   public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
      // The default work runs on the raw platform node through the base class's delegate field;
      // extras go through the compat wrapper or that same node.
      AccessibilityNodeInfo node = info.node;
      View.AccessibilityDelegate platformDelegate = this.delegate;
      switch(this.kind) {
      case 0:
         platformDelegate.onInitializeAccessibilityNodeInfo(host, node);
         info.setClassName(PagerView.class.getName());
         PagerAdapter adapter = ((PagerView)this.target).adapter;
         info.setScrollable(adapter != null && adapter.getCount() > 1);
         // 4096 and 8192 are the scroll-forward and scroll-backward node actions, each offered
         // only when the pager can actually move that way.
         if (((PagerView)this.target).canScrollHorizontally(1)) {
            info.addAction(4096);
         }

         if (((PagerView)this.target).canScrollHorizontally(-1)) {
            info.addAction(8192);
         }

         return;
      case 1:
         platformDelegate.onInitializeAccessibilityNodeInfo(host, node);
         // 1048576 is the dismiss node action, offered only while the sheet is dismissable.
         if (((BottomSheetDialog)this.target).dismissable) {
            info.addAction(1048576);
            node.setDismissable(true);
         } else {
            node.setDismissable(false);
         }

         return;
      case 2:
         platformDelegate.onInitializeAccessibilityNodeInfo(host, node);
         MaterialButtonToggleGroup group = (MaterialButtonToggleGroup)this.target;
         // rowIndex stays -1 when host is not a MaterialButton or is not found among the group's
         // children.
         int rowIndex = -1;
         if (host instanceof MaterialButton) {
            // position among the buttons before it that count towards the collection
            int buttonsSeen = 0;

            for(int childIndex = 0; childIndex < group.getChildCount(); ++childIndex) {
               if (group.getChildAt(childIndex) == host) {
                  rowIndex = buttonsSeen;
                  break;
               }

               if (group.getChildAt(childIndex) instanceof MaterialButton && group.d(childIndex)) {
                  ++buttonsSeen;
               }
            }
         }

         info.setCollectionItemInfo(m0_2.f(0, 1, rowIndex, 1, false, ((MaterialButton)host).isChecked()));
         return;
      case 3:
         platformDelegate.onInitializeAccessibilityNodeInfo(host, node);
         node.setCheckable(((CheckableImageButton)this.target).f);
         node.setChecked(((CheckableImageButton)this.target).isChecked());
         return;
      case 4:
         platformDelegate.onInitializeAccessibilityNodeInfo(host, node);
         node.setCheckable(((NavigationMenuItemView)this.target).y);
         return;
      // Covers kind 5 and any value outside 0 to 4, always advertising dismiss.
      default:
         platformDelegate.onInitializeAccessibilityNodeInfo(host, node);
         info.addAction(1048576);
         node.setDismissable(true);
         return;
      }
   }

   public boolean performAccessibilityAction(View host, int action, Bundle args) {
      switch(this.kind) {
      case 0:
         // The default handling takes precedence; paging is tried only when it declines.
         if (super.performAccessibilityAction(host, action, args)) {
            return true;
         }

         switch(action) {
         case 4096:
            if (((PagerView)this.target).canScrollHorizontally(1)) {
               PagerView pagerView = (PagerView)this.target;
               // The guard keeps the step inside the page range, e.g. from item 2 forward to 3,
               // and returns false at either end.
               pagerView.setCurrentItem(pagerView.currentItem + 1);
               return true;
            }

            return false;
         case 8192:
            if (((PagerView)this.target).canScrollHorizontally(-1)) {
               PagerView pagerView = (PagerView)this.target;
               pagerView.setCurrentItem(pagerView.currentItem - 1);
               return true;
            }

            return false;
         default:
            return false;
         }
      case 1:
         // Dismiss cancels the sheet only while it is dismissable; otherwise the action goes to
         // the default handling.
         if (action == 1048576 && ((BottomSheetDialog)this.target).dismissable) {
            ((BottomSheetDialog)this.target).cancel();
            return true;
         }

         return super.performAccessibilityAction(host, action, args);
      case 5:
         // Dismiss is forwarded as dispatch(3) to the target's ChipGroupListener and reported as
         // handled.
         if (action == 1048576) {
            ((ChipGroupListener)(ChipGroupDispatcher)this.target).dispatch(3);
            return true;
         }

         return super.performAccessibilityAction(host, action, args);
      default:
         return super.performAccessibilityAction(host, action, args);
      }
   }
}
