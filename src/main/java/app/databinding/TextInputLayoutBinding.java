/*
 * Declares a label, an edit text, its NoChangingBackgroundTextInputLayout container and a helper
 * text for an input field. Each is set once by a subclass, and none is observed for changes.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.app.tgtg.customview.NoChangingBackgroundTextInputLayout;
import com.google.android.material.textfield.TextInputEditText;

public abstract class TextInputLayoutBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public final TextView labelText;
    public final TextInputEditText inputEditText;
    public final NoChangingBackgroundTextInputLayout inputLayout;
    public final TextView helperText;

    static {
        DEFAULT_VALUE = 0;
    }

    public TextInputLayoutBinding(Object obj, View root, TextView labelText,
            TextInputEditText inputEditText, NoChangingBackgroundTextInputLayout inputLayout,
            TextView helperText) {
        // Passing 0 observed fields means a field change never triggers a rebind through this
        // class.
        super(obj, root, 0);
        this.labelText = labelText;
        this.inputEditText = inputEditText;
        this.inputLayout = inputLayout;
        this.helperText = helperText;
    }
}
