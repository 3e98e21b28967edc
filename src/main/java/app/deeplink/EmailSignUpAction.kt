/*
 * Sends an email sign-up request built from the view model's chosen country and email, then acts
 * on the response state. WAIT stores the polling id and opens the email code screen. AUTHENTICATED
 * refreshes startup data before completing the sign-up. API failures show a generic error and any
 * other failure shows a connectivity message.
 */
package app.deeplink

import app.api.ApiException
import app.login.LoginType
import app.consent.state.AppSettings as AppPreferences
import androidx.core.os.bundleOf
import com.app.tgtg.R
import com.app.tgtg.activities.login.LoginViewModel
import com.app.tgtg.activities.login.email.EmailCodeAccessActivity
import com.app.tgtg.model.remote.user.requests.SignUpByEmailRequest
import com.app.tgtg.model.remote.user.response.EmailSignupResponse
import id.ActivityLaunchRequest
import util.putBoolean
import util.putString

class EmailSignUpAction(
    private val viewModel: LoginViewModel
) {
    suspend fun execute() {
        // Throws if no country has been chosen, so a country must be selected before execute is
        // called.
        val country = viewModel.country!!
        val countryCode = country.iso
        val email = viewModel.email
        // The fifth argument is the negation of isAllowed for the chosen country's ISO code.
        val request = SignUpByEmailRequest(
            countryCode,
            "ANDROID",
            email,
            null,
            !viewModel.appRepository.isAllowed(country.iso),
            true
        )
        viewModel.authRepository.signUpByEmail(request)
            .onSuccess { result ->
                val response = result as EmailSignupResponse
                // Any state other than WAIT or AUTHENTICATED is ignored, and so is a WAIT response
                // without a polling id.
                when (response.state) {
                    "WAIT" -> {
                        val pollingId = response.pollingId
                        if (pollingId != null) {
                            AppPreferences.appsettings.putString("currentPollingId", pollingId)
                            // The polling id is stored even when email is null, but the ongoing
                            // flag and the code screen only follow when an email is set.
                            viewModel.email?.let {
                                AppPreferences.appsettings.putBoolean("emailSignupOngoing", true)
                                AppPreferences.appsettings.edit().putBoolean("emailSignupOngoing", true).apply()
                                viewModel.uiEvents.postValue(
                                    ActivityLaunchRequest(EmailCodeAccessActivity::class.java, bundleOf(
                                        "email" to it,
                                        "pollingId" to pollingId,
                                        "signUp" to true
                                    ))
                                )
                            }
                        }
                    }
                    "AUTHENTICATED" -> {
                        if (response.loginResponse != null) {
                            // Sign-up completes only after the startup refresh returns true, and a
                            // null loginResponse leads to no action at all.
                            if (viewModel.startupManager.refreshStartupWithNotifications()) {
                                viewModel.onSignUp(LoginType.EMAIL_USER, "None")
                            } else {
                                viewModel.showError(R.string.generic_err_undefined_error)
                            }
                        }
                    }
                }
            }
            .onFailure { e ->
                if (e is ApiException) {
                    viewModel.showError(R.string.generic_err_undefined_error)
                } else {
                    viewModel.showError(R.string.generic_error_unable_to_connect_to_internet_please_try_again_later)
                }
            }
    }
}
