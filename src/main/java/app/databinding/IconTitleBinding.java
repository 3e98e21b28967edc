/*
 * Holds the six views of a layout with a root ConstraintLayout, a start and an end icon and three
 * text views. A subclass passes all of them in, and they are fixed after construction.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class IconTitleBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public final ConstraintLayout rootLayout;
    public final ImageView iconStart;
    public final ImageView iconEnd;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView detailText;

    static {
        DEFAULT_VALUE = 0;
    }

    public IconTitleBinding(Object obj, View root, ConstraintLayout rootLayout,
            ImageView iconStart, ImageView iconEnd, TextView titleText, TextView subtitleText,
            TextView detailText) {
        // Registers no observed fields, so nothing here schedules a rebind when data changes.
        super(obj, root, 0);
        this.rootLayout = rootLayout;
        this.iconStart = iconStart;
        this.iconEnd = iconEnd;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.detailText = detailText;
    }
}
