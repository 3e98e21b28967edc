/*
 * Starts OptInActivity in re-opt-in context from the navigator's activity and slides it up over a
 * screen that stays in place. Kind only picks the OPT_IN_TYPE extra: newsletter for 0 and push for
 * any other value.
 */
package app.main.actions

import android.content.Intent
import com.app.tgtg.R
import com.app.tgtg.activities.login.optin.OptInActivity
import com.app.tgtg.activities.main.MainActivity
import talvonex.OptInContext

/**
 * Opens the re-opt-in screen.
 * [kind] 0 = newsletter, other values = push notifications.
 */
class OptInRunnable(
    private val activity: MainActivity,
    private val kind: Int,
) : Runnable {

    override fun run() = when (kind) {
        0 -> {
            // Inside with, startActivity and overridePendingTransition act on the navigator's
            // activity, not directly on the activity passed to the constructor.
            with(activity.navigator.activity) {
                val intent = Intent(this, OptInActivity::class.java).apply {
                    putExtra("OPT_IN_TYPE", "newsletter")
                    putExtra("OPT_IN_CONTEXT", OptInContext.REOPTIN)
                }
                startActivity(intent)
                // This is called right after startActivity so the slide-up animation applies to
                // that launch.
                overridePendingTransition(R.anim.slide_in_from_bottom_to_top, R.anim.stay)
            }
            Unit
        }
        else -> {
            with(activity.navigator.activity) {
                val intent = Intent(this, OptInActivity::class.java).apply {
                    putExtra("OPT_IN_TYPE", "push")
                    putExtra("OPT_IN_CONTEXT", OptInContext.REOPTIN)
                }
                startActivity(intent)
                overridePendingTransition(R.anim.slide_in_from_bottom_to_top, R.anim.stay)
            }
            Unit
        }
    }
}
