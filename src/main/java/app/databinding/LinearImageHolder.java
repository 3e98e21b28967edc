package app.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;

/** Minimal, type-safe holder for views inside LinearLayout (ImageView). */
public final class LinearImageHolder {
    public final LinearLayout container;
    public final ImageView icon;

    /**
     * Stores both views as given. Neither is checked for null.
     */
    public LinearImageHolder(LinearLayout container, ImageView icon) {
        this.container = container;
        this.icon = icon;
    }
}
