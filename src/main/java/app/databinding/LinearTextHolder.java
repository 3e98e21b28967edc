package app.databinding;

import android.widget.LinearLayout;
import android.widget.TextView;

/** Minimal, type-safe holder for views inside LinearLayout (TextView). */
public final class LinearTextHolder {
    public final LinearLayout container;
    public final TextView label;

    /**
     * Stores both views as given. Neither is checked for null.
     */
    public LinearTextHolder(LinearLayout container, TextView label) {
        this.container = container;
        this.label = label;
    }
}
