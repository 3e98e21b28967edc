/*
 * Plain holder of a row's RelativeLayout and its two text views, a title and a value, each
 * assigned once by the constructor and never changed.
 */
package app.databinding;

import android.widget.RelativeLayout;
import android.widget.TextView;

public final class RelativeRowBinding {
    public final TextView titleView;

    public final RelativeLayout rowLayout;

    public final TextView valueView;

    public RelativeRowBinding(
            TextView titleView, RelativeLayout rowLayout, TextView valueView) {
        this.titleView = titleView;
        this.rowLayout = rowLayout;
        this.valueView = valueView;
    }

}
