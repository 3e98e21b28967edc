/*
 * Holds the views of a list item (an action button, an icon, five texts and a ConstraintLayout
 * root) as final fields, and offers a static inflate that builds the binding for the coupon_item
 * layout.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class ListItemBaseBinding extends androidx.databinding.ViewDataBinding {

    public final Button actionButton;
    public final TextView primaryText;
    public final ImageView iconImage;
    public final TextView secondaryText;
    public final TextView tertiaryText;
    public final TextView quaternaryText;
    public final TextView quinaryText;
    public final ConstraintLayout rootLayout;

    /**
     * rootLayout is the last parameter; every argument is stored as given, and no observable local
     * fields are tracked.
     */
    public ListItemBaseBinding(Object component, View rootView, Button actionButton, TextView primaryText, ImageView iconImage,
                                  TextView secondaryText, TextView tertiaryText, TextView quaternaryText, TextView quinaryText,
            ConstraintLayout rootLayout) {
        super(component, rootView, 0);
        this.actionButton = actionButton;
        this.primaryText = primaryText;
        this.iconImage = iconImage;
        this.secondaryText = secondaryText;
        this.tertiaryText = tertiaryText;
        this.quaternaryText = quaternaryText;
        this.quinaryText = quinaryText;
        this.rootLayout = rootLayout;
    }

    public static final int layoutId = 0;

    /**
     * Inflates R.layout.coupon_item under root with no binding component. The generic result is
     * cast to this type on return, so a binding of another class registered for that layout would
     * throw ClassCastException.
     */
    public static ListItemBaseBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.app.tgtg.R.layout.coupon_item, root, attachToRoot, null);
    }
}
