/*
 * Abstract data binding base that exposes a button and a title text view as final fields. Its
 * constructor passes 0 to ViewDataBinding as the count of observed local fields, and DEFAULT_VALUE
 * is always 0.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

public abstract class ItemBaseBinding extends androidx.databinding.ViewDataBinding {

    public static final int DEFAULT_VALUE;

    public final Button button;
    public final TextView titleView;

    static {
        DEFAULT_VALUE = 0;
    }

    public ItemBaseBinding(Object bindingComponent, View root, Button button,
        TextView titleView) {
        super(bindingComponent, root, 0);
        this.button = button;
        this.titleView = titleView;
    }

}
