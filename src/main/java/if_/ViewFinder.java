// The badge cell composable (app.ui.badge.BadgesKt.BadgeLayout) under the name the badge restart lambda calls (app/ui/badge/BadgeContentLambda.kt), with the composer passed on.
package if_;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import app.ui.badge.BadgesKt;
import com.app.tgtg.model.remote.badge.Badge;

public final class ViewFinder {
    private ViewFinder() {
    }

    public static void BadgeLayout(Modifier modifier, Badge badge, Composer composer, int changed, int defaults) {
        BadgesKt.BadgeLayout(modifier, badge, composer, changed, defaults);
    }
}
