/*
 * Starts an email login by sending the address to the auth repository and turning the reply's
 * state into a screen launch posted on the view model's uiEvents. A WAIT reply saves the polling
 * id in AppSettings2 and opens the code-entry screen, a PARTNER reply opens a web view on the
 * partner URL, and a TERMS reply opens the terms screen. On failure, an ApiException2 with code
 * TOO_MANY_REQUESTS updates loginStateEvents, and any exception that is not an ApiException2 shows
 * a generic error.
 */
package app.deeplink

import android.net.Uri
import com.app.tgtg.R
import com.app.tgtg.activities.login.LoginViewModel
import com.app.tgtg.activities.login.email.EmailCodeAccessActivity
import com.app.tgtg.activities.login.terms.TermsAccessActivity
import com.app.tgtg.activities.webview.WebViewActivity
import com.app.tgtg.model.remote.user.requests.EmailAuthenticateRequest
import com.app.tgtg.model.remote.user.response.EmailAuthenticateResponse
import androidx.core.os.bundleOf
import id.ActivityLaunchRequest
import holder.ValueHolder
import loginstate.LoginUiState
import app.api.ApiException2
import app.consent.state.AppSettings2

internal class EmailAuthenticate(
    private val viewModel: LoginViewModel,
    private val email: String
) {
    suspend fun invoke() {
            val result = viewModel.authRepository.loginWithEmail(EmailAuthenticateRequest(email = email))
            if (result.isSuccess) {
                val emailAuthenticateResponse =
                    (result.getOrThrow() as EmailAuthenticateResponse);
                // A state other than WAIT, PARTNER or TERMS matches no branch, so no event is
                // posted.
                when (emailAuthenticateResponse.state) {
                    "WAIT" -> {
                        val pollingId = emailAuthenticateResponse.pollingId
                        // A WAIT reply with no pollingId posts nothing, so the user stays on the
                        // current screen.
                        if (pollingId != null) {
                            AppSettings2.appsettings.edit().putString("currentPollingId", pollingId)
                                .apply()
                            // Clearing emailSignupOngoing here makes EmailPinLogin and TokenLogin
                            // take the completeLogin path, not completeSignUp.
                            AppSettings2.appsettings.edit().putBoolean("emailSignupOngoing", false)
                                .apply()
                            val arr = arrayOf(
                                "email" to email,
                                "pollingId" to pollingId,
                                "signUp" to false
                            )
                            viewModel.uiEvents.postValue(
                                ActivityLaunchRequest(
                                    EmailCodeAccessActivity::class.java,
                                    bundleOf(*arr)
                                )
                            )

                        }


                    }
                    "PARTNER" -> {

                        val partnerUrl = emailAuthenticateResponse.partnerUrl
                        if (partnerUrl != null) {
                            AppSettings2.appsettings.edit().putBoolean("partnerLoginOngoing", true)
                                .apply()
                            // The email and the app's partnerlogin redirect are added as query
                            // parameters, so any query already in the partner URL is kept. TITLE
                            // holds a string resource id, not text.
                            val arr = arrayOf(
                                "URL" to Uri.parse(partnerUrl).buildUpon().appendQueryParameter(
                                    "email",
                                    email
                                ).appendQueryParameter("redirect", "sampleapp://partnerlogin")
                                    .build().toString(),
                                "TITLE" to R.string.partner_login_title,
                                "CLEAR_COOKIES" to true,
                                "PARTNER_LOGIN" to true
                            );
                            viewModel.uiEvents.postValue(
                                ActivityLaunchRequest(
                                    WebViewActivity::class.java,
                                    bundleOf(*arr)
                                )
                            )

                        }


                    }
                    "TERMS" -> viewModel.uiEvents.postValue(
                        ActivityLaunchRequest(
                            TermsAccessActivity::class.java,
                            bundleOf(*arrayOf("email" to viewModel.currentEmail))
                        )
                    )
                }


            }
            // This also runs after a success, where exceptionOrNull returns null and nothing more
            // happens.
            val exception = result.exceptionOrNull()
            if (exception != null) {
                if(exception is ApiException2 ) {
                    if(exception.code == "TOO_MANY_REQUESTS") {
                        viewModel.loginStateEvents.value = ValueHolder(LoginUiState(8, null))
                    }
                } else {
                    viewModel.showError(R.string.generic_err_undefined_error);
                }

            }


    }
}
