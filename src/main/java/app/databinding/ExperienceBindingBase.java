/*
 * Holds the six exposed views of the experience card as final fields, each set once by the
 * subclass constructor from its mapped view slots.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.ViewDataBinding;

/** Type-safe base for ExperienceBinding. */
public abstract class ExperienceBindingBase extends ViewDataBinding {
    public static final int NO_LAYOUT = 0;

    public final CardView contentLayout;
    public final ImageView closeButton;
    public final TextView collectedInfoText;
    public final ComposeView starsView;
    public final ImageView storeLogo;
    public final TextView storeNameText;

    public ExperienceBindingBase(Object bindingComponent, View root, CardView contentLayout, ImageView closeButton, TextView collectedInfoText, ComposeView starsView, ImageView storeLogo, TextView storeNameText) {
        // The 0 tells ViewDataBinding there are no observable local fields to listen to, which
        // matches the subclass's onFieldChange returning false.
        super(bindingComponent, root, 0);
        this.contentLayout = contentLayout;
        this.closeButton = closeButton;
        this.collectedInfoText = collectedInfoText;
        this.starsView = starsView;
        this.storeLogo = storeLogo;
        this.storeNameText = storeNameText;
    }
}
