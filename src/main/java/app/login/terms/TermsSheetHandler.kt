/*
 * Turns each terms-sheet event into an action, with one class reused as LiveData observer, click
 * listener and checked callback. The kind fixed at construction picks the route in invoke: 0
 * errors, 1 login states, 2 the country field, 3 the consent state, and any other value the
 * continue button. Because invoke casts its argument to the type its route expects, a handler
 * built with the wrong kind for its source throws ClassCastException. Continue starts a Facebook
 * or Google sign-in whose callback wraps the shared view model in a LoginViewModelHolder.
 */
package app.login.terms

import android.view.Gravity
import android.view.View
import android.widget.Toast
import app.login.LoginType
import com.app.tgtg.R
import com.google.android.gms.internal.measurement.setVisible
import kotlin.jvm.internal.Lambda
import app.deeplink.LoginViewModelHolder
import loginstate.LoginUiState
import social.FacebookLogin
import social.GoogleLogin
import util.isOnline
import util.showError

/**
 * Handles all routing of events in terms bottom sheet
 */
class TermsSheetHandler(
    val sheet: TermsBottomSheet,
    val kind: Int,
) : Lambda<Unit>(1), (Any?) -> Unit
{

    // Extends Lambda with arity 1 and implements (Any?) -> Unit, so an instance can be passed
    // wherever a one-argument Kotlin function is expected.
    override fun invoke(any: Any?)
    {
        when (kind)
        {
            0 -> onError(any as Throwable)
            1 -> onResult(any as LoginUiState)
            2 -> onClick(any as View)
            // Continue is enabled exactly while the consent is checked.
            3 -> sheet.binding!!.btnContinue.isEnabled = any as Boolean
            else -> onClick(any as View)
        }
    }

    /**
     * In case of an error show it and dismiss the sheet
     */
    private fun onError(e: Throwable)
    {
        sheet.requireContext().showError(e)
        // Dismissing after any error means the user must reopen the sheet to try again.
        sheet.dismiss()
    }

    /**
     * In case of a result, depending on each case show a message for the user and dismiss the sheet,
     * or bring back the continue button
     */
    private fun onResult(result: LoginUiState)
    {
        // Only codes 2 and 6 use this fallback; the default branch below has its own.
        val message = result.messageRes ?: R.string.generic_err_undefined_error

        when (result.code)
        {
            // Hides the loading view and re-enables continue, leaving the sheet open for another
            // attempt.
            4 ->
            {
                sheet.binding!!.loading.setVisible(false)
                sheet.binding!!.btnContinue.isEnabled = true
            }

            // Always shows the no-internet text and ignores messageRes.
            7 ->
            {
                Toast.makeText(
                    sheet.requireContext(),
                    sheet.resources.getText(R.string.generic_error_unable_to_connect_to_internet_please_try_again_later),
                    Toast.LENGTH_SHORT).show()
                sheet.dismiss()
            }

            2,
            6 ->
            {
                Toast.makeText(sheet.requireContext(), sheet.resources.getText(message), Toast.LENGTH_SHORT).show()
                sheet.dismiss()
            }

            // These codes leave the sheet, the loading view and the button unchanged.
            1,
            3,
            5 ->
            {
                // do nothing
            }

            else ->
            {
                // Any unlisted code, for example 0 or 8, shows its messageRes or a servers-busy
                // text, then dismisses.
                Toast.makeText(
                    sheet.requireContext(),
                    sheet.resources.getText(result.messageRes ?: R.string.generic_error_servers_are_busy),
                    Toast.LENGTH_SHORT).show()
                sheet.dismiss()
            }
        }
    }

    /**
     * Routes events depending on which view is clicked
     */
    private fun onClick(view: View)
    {
        // onClick is reached from kind 2 and from every kind other than 0, 1 and 3, so this else
        // branch serves the continue button.
        when ( kind )
        {
            2 -> sheet.popupWindow?.showAtLocation(view, Gravity.CENTER, 0, 0)
            else ->
            {
                // When offline, the button stays enabled and no loading is shown, so the user can
                // simply tap again.
                if (sheet.requireContext().isOnline())
                {
                    // Disabled so repeated taps do not start another login; only result code 4 in
                    // onResult enables it again.
                    sheet.binding!!.btnContinue.isEnabled = false
                    sheet.binding!!.loading.visibility = View.VISIBLE
                    val viewModel = sheet.viewModel
                    // Only FACEBOOK takes the first path; every other value starts Google sign-in.
                    when ( viewModel.loginType )
                    {
                        LoginType.FACEBOOK ->
                        {
                            val facebookLogin = FacebookLogin(sheet.requireContext(), sheet.binding!!.btnFacebookLogin)
                            // Stored on the view model so the login object outlives this click
                            // handler.
                            viewModel.facebookLogin = facebookLogin
                            facebookLogin.callback = LoginViewModelHolder(viewModel)
                            // Runs the Facebook button's own click handling programmatically to
                            // start its flow.
                            facebookLogin.loginButton.performClick()
                        }
                        else ->
                        {
                            val googleLogin = GoogleLogin(sheet.requireActivity())
                            viewModel.googleLogin = googleLogin
                            googleLogin.callback = LoginViewModelHolder(viewModel)
                            // Started through the activity, so the result reaches the activity's
                            // onActivityResult with request code 4321, not this fragment.
                            googleLogin.activity.startActivityForResult(googleLogin.client.signInIntent, 4321)
                        }
                    }
                }
                else
                {
                    Toast.makeText(sheet.requireContext(),
                        sheet.resources.getText(R.string.generic_error_unable_to_connect_to_internet_please_try_again_later),
                        Toast.LENGTH_SHORT).show()
                }
            }
        }

    }

}
