// Lowered entry of the help center's screen (ApiClientFactory.HelpCenterScreen) as the app's restart lambda calls it.
package screens;

import androidx.compose.runtime.Composer;
import app.util2.ApiClientFactory;
import com.app.tgtg.activities.helpdesk.HelpCenterViewModel;

public final class HelpCenterScreens {
    private HelpCenterScreens() {}

    /** The help center's question list (composer and changed flags passed by hand). */
    public static void HelpCenterSection(HelpCenterViewModel viewModel, Composer composer, int changed) {
        ApiClientFactory.Companion.HelpCenterScreen(viewModel, composer, changed);
    }
}
