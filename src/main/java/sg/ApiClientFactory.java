// The badge picture composable (app.ui.badge.BadgesKt.BadgeContent) under the name the badge restart lambda calls (app/ui/badge/BadgeContentLambda.kt), with the composer passed on.
package sg;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import app.ui.badge.BadgesKt;
import com.app.tgtg.model.remote.badge.Badge;

public final class ApiClientFactory {
    private ApiClientFactory() {
    }

    public static void BadgeContent(Modifier modifier, Badge badge, Composer composer, int changed, int defaults) {
        BadgesKt.BadgeContent(modifier, badge, composer, changed, defaults);
    }
}
