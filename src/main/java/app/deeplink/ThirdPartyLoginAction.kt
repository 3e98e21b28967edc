/*
 * Logs in with a Google or Facebook token and, on success, refreshes startup data before reporting
 * the login. When the server answers FAILED_LOGIN, it falls through to a third-party sign-up with
 * the same token.
 */
package app.deeplink

import androidx.lifecycle.viewModelScope
import app.api.ApiException
import app.login.LoginType
import com.app.tgtg.R
import com.app.tgtg.activities.login.LoginViewModel
import com.app.tgtg.model.remote.user.requests.LoginByThirdPartyRequest
import kotlinx.coroutines.launch

class ThirdPartyLoginAction(
    private val viewModel: LoginViewModel,
    private val userType: LoginType,
    private val token: String?
) {
    suspend fun execute() {
        // Every login type other than GOOGLE_USER is sent as FACEBOOK.
        val platform = if (userType == LoginType.GOOGLE_USER) "GOOGLE" else "FACEBOOK"
        val request = LoginByThirdPartyRequest(token, "ANDROID", platform)
        viewModel.authRepository.loginByThirdParty(request)
            .onSuccess {
                // The login is reported only when the startup refresh returns true; otherwise a
                // busy-servers error is shown.
                if (viewModel.startupManager.refreshStartupWithNotifications()) {
                    userType.let {
                        viewModel.onLogin(it, "None")
                    }
                } else {
                    viewModel.showError(R.string.generic_error_servers_are_busy)
                }
            }
            .onFailure { e ->
                if (e is ApiException) {
                    if (e.code == "FAILED_LOGIN") {
                        // No account exists yet: sign up with the same token instead
                        if ( viewModel.country != null && token != null) {
                            // The sign-up runs in its own coroutine, so execute returns before it
                            // finishes.
                            viewModel.viewModelScope.launch {
                                ThirdPartySignUpAction(viewModel, token).execute()
                            }
                        }
                    } else {
                        viewModel.showError(R.string.generic_error_servers_are_busy)
                    }
                } else {
                    viewModel.showError(R.string.generic_error_unable_to_connect_to_internet_please_try_again_later)
                }
            }
    }
}
