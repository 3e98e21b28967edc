/*
 * Holds the views of a row (a close image button, a layout of actions and an action text) as final
 * fields that subclasses supply once through the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class ButtonRowBaseBinding extends androidx.databinding.ViewDataBinding {

    public final ImageButton closeImageButton;
    public final LinearLayout actionsLayout;
    public final TextView actionText;

    public ButtonRowBaseBinding(Object component, View rootView, ImageButton closeImageButton, LinearLayout actionsLayout,
            TextView actionText) {
        // The 0 is the count of observable local fields; this base tracks none.
        super(component, rootView, 0);
        this.closeImageButton = closeImageButton;
        this.actionsLayout = actionsLayout;
        this.actionText = actionText;
    }

    public static final int layoutId = 0;
}
