/*
 * Insets listener with two modes chosen by constructor: kind 0 serves a PagerView, kind 1
 * delegates to an InsetsApplier with stored initial padding. In pager mode, unconsumed insets are
 * lowered side by side to the smallest value among the original and each child's insets, then
 * returned as new system window insets.
 */
package app.pager;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.y0_2;

import app.analytics.MultiTypeHandler;
import app.geometry.Insets;
import app.ui.insets.InsetsApplier;
import app.ui4.InsetsBuilderImpl;
import app.ui4.InsetsCompat;
import app.ui4.OnApplyWindowInsetsListener;
import app.ui4.WindowInsetsUtils;

public final class WindowInsetsListener implements OnApplyWindowInsetsListener {
   public final int kind;
   public final Object owner;
   public final Object holder;

   public WindowInsetsListener(InsetsApplier holder, y0_2 initialPadding) {
      this.kind = 1;
      this.holder = holder;
      this.owner = initialPadding;
   }

   public WindowInsetsListener(PagerView pager) {
      this.kind = 0;
      this.owner = pager;
      // One Rect is reused across calls; every call overwrites all four sides before reading them.
      this.holder = new Rect();
   }

   public InsetsCompat onApplyWindowInsets(InsetsCompat insets, View view) {
      switch(this.kind) {
      case 0:
         InsetsCompat original = WindowInsetsUtils.toCompat(insets, view);
         // Consumed insets are returned as is, without visiting the children.
         if (original.impl.isConsumed()) {
            return original;
         } else {
            Rect quickInsets = (Rect)this.holder;
            quickInsets.left = original.getLeft();
            quickInsets.top = original.getTop();
            quickInsets.right = original.getRight();
            quickInsets.bottom = original.getBottom();
            PagerView pager = (PagerView)this.owner;
            int i = 0;

            for(int count = pager.getChildCount(); i < count; ++i) {
               InsetsCompat childInsets = WindowInsetsUtils.getChildInsets(original, pager.getChildAt(i));
               // Each side keeps the minimum, e.g. an original top of 24 with children reporting
               // 24 and 0 gives a merged top of 0.
               quickInsets.left = Math.min(childInsets.getLeft(), quickInsets.left);
               quickInsets.top = Math.min(childInsets.getTop(), quickInsets.top);
               quickInsets.right = Math.min(childInsets.getRight(), quickInsets.right);
               quickInsets.bottom = Math.min(childInsets.getBottom(), quickInsets.bottom);
            }

            // The builder starts from the original insets, so only the system window insets are
            // replaced.
            MultiTypeHandler builder = new MultiTypeHandler(original);
            Insets merged = Insets.of(quickInsets.left, quickInsets.top, quickInsets.right, quickInsets.bottom);
            ((InsetsBuilderImpl)builder.impl).setSystemWindowInsets(merged);
            return builder.getSession();
         }
      default:
         // The applier gets a new y0_2 built from the stored one on every call, together with the
         // view and the incoming insets.
         return ((InsetsApplier)this.holder).apply(view, insets, new y0_2((y0_2)this.owner));
      }
   }
}
