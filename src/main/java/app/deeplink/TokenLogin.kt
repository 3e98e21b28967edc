/*
 * Finishes an email login from a link by sending the email, code and token to the auth repository
 * and then refreshing startup data. On success the user is marked email-verified, and
 * emailSignupOngoing picks completeSignUp or completeLogin, both tagged Link. This class reads the
 * flag but does not clear it. A failed call or a failed refresh passes the undefined-error string
 * resource to onError.
 */
package app.deeplink

import com.app.tgtg.R
import com.app.tgtg.activities.login.LoginViewModel
import com.app.tgtg.model.remote.user.requests.AuthByRequestTokenRequest
import app.login.LoginType
import app.consent.state.AppSettings2

class TokenLogin(
    private val model: LoginViewModel,
    private val email: String,
    private val code: String,
    private val token: String,
    private val onError: (code: Int) -> Unit
) {
    suspend fun invoke() {
            val result = model.authRepository.authByToken(AuthByRequestTokenRequest(email = email, code = code, token = token))
            if (result.isSuccess)  {
                val startupRefreshResponse = model.startupManager.refreshStartupWithNotifications()
                if (startupRefreshResponse) {
                    model.userRepository.currentUser().userEmailVerified = true
                    if (AppSettings2.appsettings.getBoolean("emailSignupOngoing", false)) {
                        model.completeSignUp(LoginType.EMAIL_USER, "Link")
                    } else {
                        model.completeLogin(LoginType.EMAIL_USER, "Link")
                    }
                } else {
                    onError(R.string.generic_err_undefined_error)
                }
            }
            if (result.isFailure) {
                onError(R.string.generic_err_undefined_error)
            }

    }
}
