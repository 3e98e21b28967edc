/*
 * Acts as a callback that either lets the splash activity continue or restarts the login screen as
 * a fresh task and closes the splash.
 */
package app.deeplink

import android.content.Intent
import com.app.tgtg.R
import com.app.tgtg.activities.login.LoginActivity
import com.app.tgtg.activities.login.SplashActivity

class SplashNavigation(
    private val activity: SplashActivity,
    private val mode: Int // 0 = continue from the splash screen, otherwise back to login
) : () -> Unit {

    private fun navigate() {
        when (mode) {
            0 -> {
                activity.navigateNext()
            }
            else -> {
                val loginIntent = Intent(activity, LoginActivity::class.java)
                // Clearing the task leaves login as the only activity, so back cannot return to
                // the splash. The extras mark the launch as an unauthorized logout rather than a
                // deletion.
                loginIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                loginIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                loginIntent.putExtra("unauthorized", true)
                loginIntent.putExtra("deleted", false)
                loginIntent.putExtra("fromLogout", true)
                activity.startActivity(loginIntent)
                activity.overridePendingTransition(R.anim.rotate_in, R.anim.rotate_out)
                activity.finish()
            }
        }
    }

    override fun invoke() {
        navigate()
    }
}
