/*
 * Serves as a dialog button callback. For every action code, both branches open the discover
 * destination through MainActivityNavigator with finishAffinity set.
 */
package app.checkout

import app.ui.Destination
import app.ui.MainActivityNavigator

class DiscoverNavAction(
    private val fragment: EmbeddedCheckoutFragment,
    private val action: Int,
) : () -> Unit {
    override fun invoke() {
        when (action) {
            0, 1, 2, 3 -> {
                navigateDiscover()
            }
            else -> {
                navigateDiscover()
            }
        }
    }

    private fun navigateDiscover() {
        MainActivityNavigator(fragment.requireActivity()).apply {
            destination = Destination.DISCOVER
            finishAffinity = true
            start()
        }
    }
}
