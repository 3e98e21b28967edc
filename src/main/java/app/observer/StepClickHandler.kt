/*
 * Acts as the click handler for the how-it-works screen, with mode choosing the action: 0 goes
 * back, 1 advances onboarding or otherwise goes back, 2 tracks a skip, and any other value opens
 * the help center.
 */
package app.observer

import android.content.Intent
import android.view.View
import app.tracking.TrackingAction
import com.app.tgtg.R
import com.app.tgtg.activities.helpdesk.HelpCenterActivity
import com.app.tgtg.activities.howdoesitwork.HowDoesItWorkActivity

class StepClickHandler(
    private val activity: HowDoesItWorkActivity,
    private val mode: Int,
) : (View) -> Unit {
    override fun invoke(v: View) {
        when (mode) {
            0 -> { activity.onBackPressedDispatcher.onBackPressed() }
            1 -> {
                if (activity.isFromOnboarding) {
                    activity.viewModel.openNextScreen()
                } else {
                    activity.onBackPressedDispatcher.onBackPressed()
                }
            }
            2 -> {
                activity.viewModel.eventTrackingManager.trackEvent(TrackingAction.ACTION_SKIP_HOW_IT_WORKS, null)
                // Outside onboarding a skip is only tracked, and the screen stays open.
                if (activity.isFromOnboarding) {
                    activity.viewModel.openNextScreen()
                }
            }
            else -> {
                val i = Intent(activity, HelpCenterActivity::class.java)
                activity.startActivity(i)
                // Called right after startActivity so this launch uses the slide transition
                // instead of the default one.
                activity.overridePendingTransition(R.anim.slide_in_from_right_to_left, R.anim.slide_out_from_right_to_left)
            }
        }
    }
}
