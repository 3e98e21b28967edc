/*
 * Reacts to authorization values. On false, it refreshes the session, records a debug log-out
 * event with status Unauthorized, and opens the log-in screen as a fresh task. As a FlowCollector,
 * every emitted value passes through handleUnauthorized, and true values do nothing.
 */
package app.repository

import android.content.Intent
import com.app.tgtg.activities.login.LoginActivity
import kotlinx.coroutines.flow.FlowCollector
import tracking.EventParam
import tracking.TrackingAction

class UnauthorizedHandler(private val userRepository: UserRepository) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        handleUnauthorized(value)
    }

    suspend fun handleUnauthorized(isAuthorized: Boolean) {
        if (!isAuthorized) {
            userRepository.refreshSession()
            userRepository.eventTrackingManager.track(
                TrackingAction.DEBUG_SYSTEM_LOG_OUT,
                mapOf(EventParam.STATUS_CODE to "Unauthorized")
            )
            // The log-in screen opens in place of every screen, saying the session expired.
            val context = userRepository.context
            // NEW_TASK allows starting the activity from a context that is not an activity, and
            // CLEAR_TASK drops the existing back stack.
            context.startActivity(
                Intent(context, LoginActivity::class.java)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    .putExtra("unauthorized", true)
                    .putExtra("fromLogout", true)
            )
        }
    }
}
