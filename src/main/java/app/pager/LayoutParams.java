/*
 * Pager child layout parameters. The no-argument form uses -1 (MATCH_PARENT) for width and height;
 * the XML form also reads layout_gravity, defaulting to 48 (Gravity.TOP).
 */
package app.pager;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.ViewGroup;

public final class LayoutParams extends ViewGroup.LayoutParams {
   public boolean isDecor;
   public int gravity;
   public float weight = 0.0F;
   public int childIndex;
   public boolean needsMeasure;

   public LayoutParams() {
      super(-1, -1);
   }

   public LayoutParams(Context context, AttributeSet attrs) {
      super(context, attrs);
      // The pager's layout attributes (ViewPager's LAYOUT_ATTRS): layout_gravity only.
      TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.layout_gravity});
      this.gravity = a.getInteger(0, 48);
      a.recycle();
   }
}
