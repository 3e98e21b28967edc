/*
 * Pairs a LinearLayout root with its icon child. bind looks the icon up by id and throws at once
 * when it is absent.
 */
package app.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.view.View;
import androidx.viewbinding.ViewBindings;
import com.app.tgtg.R;

/** Minimal, type-safe holder for views inside LinearLayout (ImageView). */
public final class LinearImageHolder {
    public final LinearLayout container;
    public final ImageView icon;

    public LinearImageHolder(LinearLayout container, ImageView icon) {
        this.container = container;
        this.icon = icon;
    }

    public static LinearImageHolder bind(View rootView) {
        int id = R.id.icon;
        // Looks up R.id.icon inside rootView's hierarchy.
        ImageView icon = ViewBindings.findChildViewById(rootView, id);
        if (icon != null) {
            // The cast throws ClassCastException if rootView is not a LinearLayout.
            return new LinearImageHolder((LinearLayout) rootView, icon);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The message carries the full resource name of the missing id, which makes the failing
        // layout easy to find.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
