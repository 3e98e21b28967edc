package app.databinding;

import android.view.View;

import androidx.databinding.i_2;

/**
 * A minimal binding that has no fields of its own and passes 0 as the first argument to the base
 * constructor.
 */
public abstract class BaseBinding extends i_2 {
    public BaseBinding(View root, Object bindingComponent) {
        super(0, root, bindingComponent);
    }
}
