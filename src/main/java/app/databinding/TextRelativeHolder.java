package app.databinding;

import android.widget.RelativeLayout;
import android.widget.TextView;

/** Minimal, type-safe holder for views inside RelativeLayout (TextView). */
public final class TextRelativeHolder {
    public final TextView title;
    public final RelativeLayout rootLayout;

    /**
     * The title comes first here, unlike the container-first order of the Linear holders.
     */
    public TextRelativeHolder(TextView title, RelativeLayout rootLayout) {
        this.title = title;
        this.rootLayout = rootLayout;
    }
}
