/*
 * Declares the root ConstraintLayout and title text of a title layout, both set once by a subclass
 * constructor with no observed fields.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class TitleLayoutBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public final ConstraintLayout rootLayout;
    public final TextView titleText;

    static {
        DEFAULT_VALUE = 0;
    }

    public TitleLayoutBinding(Object obj, View root, ConstraintLayout rootLayout,
            TextView titleText) {
        super(obj, root, 0);
        this.rootLayout = rootLayout;
        this.titleText = titleText;
    }
}
