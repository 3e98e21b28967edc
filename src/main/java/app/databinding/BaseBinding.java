/*
 * Minimal ViewDataBinding base whose constructor takes the root before bindingComponent, the
 * reverse of the superclass order.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BaseBinding extends ViewDataBinding {
    public BaseBinding(View root, Object bindingComponent) {
        super(bindingComponent, root, 0);
    }
}
