/*
 * Compose lambda that renders one of three help-center composables for the stored view model,
 * chosen by kind. Each branch passes the stored flags, with the lowest bit set, through
 * ComposeFlags.updateChangedFlags.
 */
package app.helpcenter.ui

import androidx.compose.runtime.Composer
import app.util2.ApiClientFactory
import com.app.tgtg.activities.helpdesk.HelpCenterViewModel
import recompose.ComposeFlags
import screens.HelpCenterScreens
import app.data.AppUtils

class HelpCenterContentLambda(
    val viewModel: HelpCenterViewModel,
    val flags: Int,
    val kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(p1: Composer, p2: Int) {
        renderContent(p1, p2)
    }

    fun renderContent(composer: Composer, changed: Int) {
        when (kind) {
            // For example, stored flags of 4 become 4 or 1 = 5 before updateChangedFlags is
            // applied.
            0 -> HelpCenterScreens.HelpCenterSection(viewModel, composer, ComposeFlags.updateChangedFlags(flags or 1))
            1 -> AppUtils.HelpCenterContent(viewModel, composer, ComposeFlags.updateChangedFlags(flags or 1))
            else -> ApiClientFactory.renderBanner(viewModel, composer, ComposeFlags.updateChangedFlags(flags or 1))
        }
    }
}
