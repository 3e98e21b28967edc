package app.prisanix.callbacks

import com.app.tgtg.activities.rating.thanks.PrisaNixFragment
import app.ui.Destination
import app.ui.MainActivityNavigator

/**
 * Action of the Rating Thanks page. Mode 0 opens the main screen on the "More" destination,
 * any other mode finishes the hosting activity.
 */
class PrisaNixAction(
    private val fragment: PrisaNixFragment,
    private val mode: Int
) : () -> Unit {
    /**
     * The mode is fixed at construction, so one instance always performs the same action; only 0
     * navigates, every other value finishes the activity.
     */
    override fun invoke() {
        when (mode) {
            0 -> {
                val navigator = MainActivityNavigator(fragment.requireActivity())
                navigator.destination = Destination.MORE
                navigator.navigate()
            }
            else -> fragment.requireActivity().finish()
        }
    }
}
