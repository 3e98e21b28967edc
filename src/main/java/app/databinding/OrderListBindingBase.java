/*
 * Exposes the order list's root RelativeLayout as a final field. The 0 passed up means no
 * observable fields are tracked.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

/** Type-safe base for OrderListBinding. */
public abstract class OrderListBindingBase extends ViewDataBinding {
    public final RelativeLayout rootLayout;

    public OrderListBindingBase(Object bindingComponent, View root, RelativeLayout rootLayout) {
        super(bindingComponent, root, 0);
        this.rootLayout = rootLayout;
    }
}
