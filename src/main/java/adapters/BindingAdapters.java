package adapters;

import android.view.View;
import android.widget.TextView;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import app.util2.ApiClientFactory;
import com.app.tgtg.model.remote.badge.Badge;

/**
 * The app's static binding adapters, which the generated data-binding classes call from
 * executeBindings.
 */
public final class BindingAdapters {
    private BindingAdapters() {
    }

    public static void setText(TextView view, CharSequence text) {
        view.setText(text);
    }

    /** Gone when true, visible otherwise. */
    public static void setGone(View view, boolean gone) {
        view.setVisibility(gone ? View.GONE : View.VISIBLE);
    }

    /** Visible when true, gone otherwise. */
    public static void setVisible(View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * A badge's details (ApiClientFactory.BadgeDetails) as the badge restart lambda calls them
     * (app/ui/badge/BadgeContentLambda.kt), with the composer passed on.
     */
    public static void BadgeDetails(Modifier modifier, Badge badge, Composer composer, int changed, int defaults) {
        ApiClientFactory.Companion.BadgeDetails(modifier, badge, composer, changed, defaults);
    }
}
