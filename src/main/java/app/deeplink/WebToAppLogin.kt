/*
 * Logs in straight from a web session with the email and token, then refreshes startup data,
 * records the login and runs nav. A failed call or a failed refresh passes the undefined-error
 * string resource to onError instead, and nav never runs.
 */
package app.deeplink

import com.app.tgtg.R
import com.app.tgtg.activities.login.LoginViewModel
import com.app.tgtg.model.remote.user.requests.DirectWebToAppLoginRequest

internal class WebToAppLogin(
    private val model: LoginViewModel,
    private val email: String,
    private val token: String,
    private val nav: () -> Unit,
    private val onError: (code: Int) -> Unit,

    ) {
    suspend fun invoke() {
            val result = model.authRepository.directWebToAppLogin(DirectWebToAppLoginRequest(email = email, token = token))
            if (result.isSuccess) {
                val startupRefreshResponse = model.startupManager.refreshStartupWithNotifications()
                if (startupRefreshResponse) {
                    model.trackLogin()
                    nav()
                } else {
                    onError(R.string.generic_err_undefined_error)

                }
            }
            if (result.isFailure) {
                onError(R.string.generic_err_undefined_error)
            }


    }
}
