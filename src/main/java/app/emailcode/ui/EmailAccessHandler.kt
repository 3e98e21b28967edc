/*
 * Handles the email sign-in activity's callbacks, with kind, fixed at construction, choosing the
 * branch. Kind 0 reacts to navigation events and kind 1 to login results. Kind 2 checks the typed
 * email and launches the login job in the view model's scope, and any other kind goes back. Clicks
 * pass through invoke into onViewClicked, so one class serves as both a click listener and a state
 * callback. Each branch casts its argument, so a mismatched kind and argument type throws.
 */
package app.emailcode.ui

import android.view.View
import android.widget.Toast
import androidx.lifecycle.viewModelScope
import app.common.AlertDialogBuilder
import tracking.TrackingAction
import app.databinding.EmailAccessBinding
import id.ActivityLaunchRequest
import id.UiEvent
import app.login.coroutines.EmailLoginJob
import app.ui.tasks.DialogActionWrapper
import app.util.ViewUtils
import com.app.tgtg.R
import com.app.tgtg.activities.login.LoginViewModel
import com.app.tgtg.activities.login.email.EmailAccessActivity
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.launch
import loginstate.LoginUiState

// kind selects which of the activity's callbacks this instance handles.
class EmailAccessHandler(private val activity: EmailAccessActivity, private val kind: Int) : Lambda<Unit>(1), (Any?) -> Unit {

    fun onViewClicked(view: View) {
        when (kind) {
            2 -> {
                val binding: EmailAccessBinding = activity.binding!!
                val input = binding.emailInput
                var isValid = true
                if (input.text != null) {
                    if (input.text!!.isNotEmpty()) {
                        val email = input.text!!.toString().trim()
                        if (!(email.isNotEmpty() && !ViewUtils.isInvalidEmail(email))) {
                            activity.showEmailError(true)
                            isValid = false
                        }
                    } else {
                        activity.showEmailError(true)
                        isValid = false
                    }
                }
                // When the input passes, the loading overlay is shown and the trimmed email is
                // stored on the view model before the job starts. The overlay is hidden again when
                // a UiEvent reaches a kind 0 handler.
                if (isValid) {
                    activity.binding!!.loadingView.visibility = View.VISIBLE
                    val viewModel: LoginViewModel = activity.viewModel
                    val email = activity.binding!!.emailInput.text.toString().trim()
                    viewModel.email = email
                    viewModel.viewModelScope.launch(block = EmailLoginJob(viewModel, email))
                    // launch returns at once, so the keyboard is hidden before login completes.
                    ViewUtils.hideKeyboard(activity)
                }
            }
            else -> activity.onBackPressedDispatcher.onBackPressed()
        }
    }

    override fun invoke(obj: Any?) {
        when (kind) {
            0 -> {
                val event = obj as UiEvent
                // The loading view is hidden for every event, not just launch requests.
                activity.binding!!.loadingView.visibility = View.GONE
                if (event is ActivityLaunchRequest) {
                    activity.startActivity(event.createIntent(activity))
                    // slideFromLeft picks the pair where the new screen enters from the left;
                    // otherwise it slides in from the right.
                    if (event.slideFromLeft) {
                        activity.overridePendingTransition(R.anim.slide_out_from_left_to_right, R.anim.slide_in_from_left_to_right)
                    } else {
                        activity.overridePendingTransition(R.anim.slide_in_from_right_to_left, R.anim.slide_out_from_right_to_left)
                    }
                    // finishAffinity runs after startActivity, so the next screen is already
                    // started when this task's activities close.
                    if (event.clearStack) {
                        activity.finishAffinity()
                    }
                }
            }
            1 -> {
                val result = obj as LoginUiState
                // Code 8 gets a dialog and a tracking event instead of the toast-and-back path.
                if (result.code == 8) {
                    ViewUtils.hideKeyboard(activity)
                    val dialog = AlertDialogBuilder(activity)
                    dialog.setTitle(R.string.email_login_too_many_attempts_title)
                    dialog.setDescription(R.string.email_login_too_many_attempts_body)
                    dialog.setPositiveText(R.string.email_login_too_many_attempts_button)
                    dialog.positiveAction = DialogActionWrapper(16, activity)
                    dialog.show()
                    activity.viewModel.trackEvent(TrackingAction.SCREEN_LOGIN_EMAIL_ATTEMPT_ERROR, null)
                } else {
                    // Any other result shows its message when it has one, then leaves the screen
                    // either way.
                    val messageRes = result.messageRes
                    if (messageRes != null) {
                        Toast.makeText(activity, messageRes, Toast.LENGTH_SHORT).show()
                    }
                    activity.onBackPressedDispatcher.onBackPressed()
                }
            }
            // Both click kinds cast to View. onViewClicked then branches on kind again, so kind 2
            // submits and the rest go back.
            2 -> onViewClicked(obj as View)
            else -> onViewClicked(obj as View)
        }
    }
}
