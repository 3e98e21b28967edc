package co2e

import com.app.tgtg.activities.tabmepage.impact.co2esaved.Co2eSavedActivity
import app.common.LoadingController as ProgressOverlay
import app.ui.Destination
import app.ui.MainActivityNavigator as ScreenNavigator

/**
 * Kind 0 opens the Discover screen and returns Unit; any other kind returns a new ProgressOverlay.
 */
class Co2eNavigator(
    private val activity: Co2eSavedActivity,
    private val kind: Int,
) : () -> Any {

    override fun invoke(): Any {
        return when (kind) {
            0 -> {
                val navigator = ScreenNavigator(activity)
                navigator.destination = Destination.DISCOVER
                // The current activity is kept in the back stack when the Discover screen is
                // opened (the navigator does not finish the task's activities).
                navigator.start()
                Unit
            }

            else -> ProgressOverlay(activity)
        }
    }
}
