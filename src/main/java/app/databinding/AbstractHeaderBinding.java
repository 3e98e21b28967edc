/*
 * Base data-binding class for a header layout made of a divider, an icon, a title and a subtitle.
 * The constructor stores the four views and registers no observed local fields with
 * ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractHeaderBinding extends ViewDataBinding {
    public static final int DEFAULT_ROOT;
    public final View divider;
    public final ImageView icon;
    public final TextView subtitle;
    public final TextView title;

    static {
        DEFAULT_ROOT = 0;
    }

    public AbstractHeaderBinding(Object bindingComponent, View root, View divider, ImageView icon,
            TextView title, TextView subtitle) {
        super(bindingComponent, root, 0);
        this.divider = divider;
        this.icon = icon;
        this.title = title;
        this.subtitle = subtitle;
    }
}
