/*
 * LinearLayout whose measured height is capped at maxSize whenever maxSize is positive; zero or
 * less leaves measuring unchanged, and width always passes through.
 */
package app.common;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

public final class BoundedLinearLayout extends LinearLayout {
    public int maxSize;

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (this.maxSize > 0) {
            int size = View.MeasureSpec.getSize(heightMeasureSpec);
            int mode = View.MeasureSpec.getMode(heightMeasureSpec);
            // Integer.MIN_VALUE is MeasureSpec.AT_MOST, 0 is UNSPECIFIED and 1073741824 is
            // EXACTLY. AT_MOST and EXACTLY keep their mode with the smaller of parent size and
            // maxSize, while UNSPECIFIED becomes AT_MOST maxSize. Example: maxSize 300 with
            // AT_MOST 500 measures as AT_MOST 300, and EXACTLY 200 stays EXACTLY 200.
            if (mode != Integer.MIN_VALUE) {
                if (mode != 0) {
                    if (mode == 1073741824) {
                        heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(Math.min(size, this.maxSize), 1073741824);
                    }
                } else {
                    heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(this.maxSize, Integer.MIN_VALUE);
                }
            } else {
                heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(Math.min(size, this.maxSize), Integer.MIN_VALUE);
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public BoundedLinearLayout(Context context) {
        super(context);
    }
}
