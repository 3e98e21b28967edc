/*
 * Serves as the one-argument callback for the privacy requests, with method deciding how p1 is
 * read and where the screen goes next. Method 0 returns a result code to the caller and closes the
 * screen, method 2 restarts at the login screen, and any other method hands the error to the view
 * model.
 */
package app.privacy

import android.content.Intent
import com.app.tgtg.R
import com.app.tgtg.activities.login.LoginActivity
import com.app.tgtg.activities.tabmepage.legal.privacy.privacyaction.PrivacyActionActivity
import okhttp3.ResponseBody

// Handles the results of the privacy requests: 0 and 2 get the response, the others the error
class ResultLambda(private val activity : PrivacyActionActivity,
                   private val method : Int) : (Any) -> Unit {

    override fun invoke(p1: Any) {
        when (method) {
            0 -> {
                val response = p1 as ResponseBody
                // The result is set before finish(), so the calling activity receives 1338.
                activity.setResult(1338)
                activity.finish()
            }
            2 -> {
                val response = p1 as ResponseBody
                val intent = Intent(activity, LoginActivity::class.java)
                // NEW_TASK together with CLEAR_TASK removes every activity of the current task, so
                // back cannot return to screens of the deleted account.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                intent.putExtra("unauthorized", false)
                intent.putExtra("deleted", true)
                intent.putExtra("fromLogout", true)
                activity.startActivity(intent)
                // Called right after startActivity, this sets the animation for that transition.
                activity.overridePendingTransition(R.anim.rotate_in, R.anim.rotate_out)
                activity.finish()
            }
            else -> {
                // A p1 that is not a Throwable throws ClassCastException here.
                val throwable = p1 as Throwable
                activity.viewModel.handleError(activity, throwable)
            }
        }
    }
}
