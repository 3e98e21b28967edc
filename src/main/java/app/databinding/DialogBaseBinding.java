/*
 * Holds the views of a dialog layout as final fields that subclasses fill through the constructor:
 * two buttons, title, message, footer and link texts, an icon and a divider.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

public abstract class DialogBaseBinding extends androidx.databinding.ViewDataBinding {

    public final View dividerView;
    public final TextView footerText;
    public final ImageView iconImage;
    public final TextView linkText;
    public final TextView messageText;
    public final Button primaryButton;
    public final Button secondaryButton;
    public final TextView titleText;

    /**
     * Parameters come in a different order from the field declarations, and each one is stored
     * under the field with the same name.
     */
    public DialogBaseBinding(Object component, View rootView, Button primaryButton, Button secondaryButton, TextView titleText,
                                TextView messageText, ImageView iconImage, View dividerView, TextView footerText, TextView linkText) {
        super(component, rootView, 0);
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.titleText = titleText;
        this.messageText = messageText;
        this.iconImage = iconImage;
        this.dividerView = dividerView;
        this.footerText = footerText;
        this.linkText = linkText;
    }

    public static final int layoutId = 0;
}
