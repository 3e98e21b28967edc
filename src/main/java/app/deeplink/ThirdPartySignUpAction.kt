/*
 * Signs up with a third-party token for the chosen country, taking the platform from the view
 * model's login type. After a successful startup refresh it reports the sign-up. API failures show
 * a busy-servers error and other failures a connectivity message.
 */
package app.deeplink

import app.api.ApiException
import app.login.LoginType
import com.app.tgtg.R
import com.app.tgtg.activities.login.LoginViewModel
import com.app.tgtg.model.remote.user.requests.SignUpByThirdPartyRequest

class ThirdPartySignUpAction(
    private val viewModel: LoginViewModel,
    private val thirdPartyToken: String
) {
    suspend fun execute() {
        val platform = if (viewModel.loginType == LoginType.GOOGLE_USER) "GOOGLE" else "FACEBOOK"
        // Throws if no country is chosen; the login action checks this before launching.
        val country = viewModel.country!!
        val countryCode = country.iso
        val request = SignUpByThirdPartyRequest(
            thirdPartyToken,
            "ANDROID",
            platform,
            countryCode,
            !viewModel.appRepository.isAllowed(country.iso),
            true
        )
        viewModel.authRepository.signUpByThirdParty(request)
            .onSuccess {
                if (viewModel.startupManager.refreshStartupWithNotifications()) {
                    val userType = viewModel.loginType
                    // A null login type falls back to GOOGLE_USER when the sign-up is reported.
                    userType?.let {
                        viewModel.onSignUp(userType, "None")
                    } ?: viewModel.onSignUp(LoginType.GOOGLE_USER, "None")
                } else {
                    viewModel.showError(R.string.generic_error_servers_are_busy)
                }
            }
            .onFailure { e ->
                if (e is ApiException) {
                    viewModel.showError(R.string.generic_error_servers_are_busy)
                } else {
                    viewModel.showError(R.string.generic_error_unable_to_connect_to_internet_please_try_again_later)
                }
            }
    }
}
