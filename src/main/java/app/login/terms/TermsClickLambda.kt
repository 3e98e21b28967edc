/*
 * One callback class serves several activity handlers: kind picks the branch, and the untyped
 * argument is cast to what that branch expects. Depending on kind, it toggles the confirm button,
 * launches activities for launch events, or builds the country picker and required terms from a
 * loaded country list. Other kinds leave on a failed login state, show the picker, or start term
 * acceptance, and any other kind navigates back. Kind 2 must run before kinds 4 and 5 have an
 * effect, since it sets the popup and the required terms they read.
 */
package app.login.terms

import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.Toast
import androidx.databinding.h_2
import androidx.lifecycle.viewModelScope
import app.common.CountryPickerPopup
import app.util.ViewUtils
import com.app.tgtg.R
import com.app.tgtg.activities.login.terms.TermsAccessActivity
import com.app.tgtg.customview.TGTGLoadingView
import com.app.tgtg.model.remote.Country
import id.ActivityLaunchRequest
import id.UiEvent
import kotlinx.coroutines.launch
import loginstate.LoginUiState

class TermsClickLambda(
    val activity: TermsAccessActivity,
    val kind: Int,
) : Function1<Any, Unit> {


    override fun invoke(data: Any) {
        when (kind) {
            0 -> {
                // An argument of the wrong type for the kind throws ClassCastException.
                val enabled = data as Boolean
                (activity.binding!!.confirmButton as Button).isEnabled = enabled
            }
            1 -> {
                val event = data as UiEvent
                if (event is ActivityLaunchRequest) {
                    activity.startActivity(event.createIntent(activity))

                    activity.overridePendingTransition(
                        R.anim.slide_in_from_right_to_left,
                        R.anim.slide_out_from_right_to_left
                    )
                    // clearStack also finishes the activities below this one with the same
                    // affinity, so back cannot return to them.
                    if (event.clearStack) activity.finishAffinity()
                }
            }
            2 -> {
                @Suppress("UNCHECKED_CAST")
                val items = data as ArrayList<Country>
                (activity.binding!!.loadingView as TGTGLoadingView).visibility = View.GONE


                // An empty list leaves nothing to pick, so the screen shows an error and goes
                // back.
                if (items.isEmpty()) {
                    Toast.makeText(activity, R.string.generic_err_undefined_error, Toast.LENGTH_SHORT)
                        .show()
                    activity.onBackPressedDispatcher.onBackPressed()
                    return
                }

                activity.popupWindow = CountryPickerPopup(activity, items, h_2(0, activity))
                activity.viewModel.requiredTerms = ViewUtils.buildRequiredTerms(activity, items)
                activity.showTerms(activity.viewModel.requiredTerms)


            }
            3 -> {
                val result = data as LoginUiState
                // Only code 2 is handled, and any other state does nothing.
                if (result.code == 2) {
                    val message = result.messageRes
                    if (message != null) {
                        // messageRes is converted to an Int resource id.
                        Toast.makeText(activity, message.toInt(), Toast.LENGTH_SHORT).show()
                    }
                    activity.onBackPressedDispatcher.onBackPressed()
                    return
                }
            }
            4 -> {
                val view = data as View
                // Does nothing until kind 2 has built the popup.
                activity.popupWindow?.showAtLocation(view, Gravity.CENTER, 0, 0)
            }
            5 -> {
                val viewModel = activity.viewModel
                val required = viewModel.requiredTerms
                val contract = viewModel.contract
                // Acceptance starts only once both the required terms and a contract are set.
                if (required != null && contract != null) {
                    viewModel.viewModelScope.launch { viewModel.acceptTerms() }
                }
            }
            else -> {
                val view = data as View
                // Any kind outside 0 to 5 acts as a back press.
                activity.onBackPressedDispatcher.onBackPressed()
            }
        }
    }
}
