/*
 * Completes an email login with the PIN the user typed, sending it with the pollingId from the
 * earlier email step and then refreshing startup data. The emailSignupOngoing flag in AppSettings2
 * picks completeSignUp or completeLogin. The flag is cleared before completeSignUp, so a later
 * login takes the login path. A failed call shows the servers-busy error.
 */
package app.deeplink

import com.app.tgtg.activities.login.LoginViewModel
import com.app.tgtg.model.remote.user.requests.AuthByRequestPinRequest
import com.app.tgtg.R
import app.login.LoginType
import util.putBoolean
import app.consent.state.AppSettings2

internal class EmailPinLogin(
    private val model: LoginViewModel,
    private val email: String,
    private val pollingId: String,
    private val pin: String,
) {
    suspend fun invoke() {
            val result = model.authRepository.authByPin(AuthByRequestPinRequest(email = email, pollingId = pollingId, pin = pin))
            if (result.isSuccess)  {
                val startupRefreshResponse = model.startupManager.refreshStartupWithNotifications()
                // A false refresh means the PIN was accepted but startup data did not load, so the
                // user is not marked verified and the servers-busy error is shown.
                if (startupRefreshResponse) {
                    model.userRepository.currentUser().userEmailVerified = true
                    if (AppSettings2.appsettings.getBoolean("emailSignupOngoing", false)) {
                        AppSettings2.appsettings.putBoolean("emailSignupOngoing", false)
                        model.completeSignUp(LoginType.EMAIL_USER, "Code")
                    } else {
                        model.completeLogin(LoginType.EMAIL_USER, "Code")
                    }
                } else {
                    model.showError(R.string.generic_error_servers_are_busy);
                }
            }
            if (result.isFailure) {
                model.showError(R.string.generic_error_servers_are_busy);
            }

    }
}
