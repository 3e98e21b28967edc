/*
 * Compose lambda that renders one of three row-like composables with the stored value and click
 * callback, chosen by kind. As in HelpCenterContentLambda, the stored change flags get their
 * lowest bit set before ComposeFlags.updateChangedFlags.
 */
package app.helpcenter.ui

import androidx.compose.runtime.Composer
import api.ApiClientFactory
import recompose.ComposeFlags
import screens.HelpCenterScreens
import app.data.AppUtils

class HelpCenterWrappedContentLambda(
    val value: Int,
    val callback: () -> Unit,
    val changed: Int,
    val kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(p1: Composer, p2: Int) {
        renderWithCallback(p1, p2)
    }

    fun renderWithCallback(composer: Composer, changed: Int) {
        when (kind) {
            // The parameter named changed shadows the property, so this.changed is what selects
            // the stored flags. For example, a stored 6 becomes 7.
            0 -> HelpCenterScreens.HelpCenterSectionItem(value, callback, composer, ComposeFlags.updateChangedFlags(this.changed or 1))
            1 -> AppUtils.SettingsRow(value, callback, composer, ComposeFlags.updateChangedFlags(this.changed or 1))
            else -> ApiClientFactory.renderRow(value, callback, composer, ComposeFlags.updateChangedFlags(this.changed or 1))
        }
    }
}
