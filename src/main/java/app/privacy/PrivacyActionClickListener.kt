/*
 * Routes the privacy screen's button clicks by actionId. Action 0 sends a back press through the
 * dispatcher, action 1 runs the screen's main action, and any other id finishes the activity. For
 * action 1, a delete screen asks for confirmation before deleting the account. A data request
 * confirms the stored email, or, when none is stored, first collects one in a popup whose buttons
 * wrap consumers from this package in SafeClickListener.
 */
package app.privacy

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.common.AlertDialogBuilder
import com.app.tgtg.R
import com.app.tgtg.activities.tabmepage.legal.privacy.privacyaction.PrivacyActionActivity
import ad.SafeClickListener
import d1.EmailMatcher
import app.util.ViewUtils

class PrivacyActionClickListener(private val activity: PrivacyActionActivity,
                                  private val actionId : Int) : View.OnClickListener {
    override fun onClick(p0: View?) {
        when (actionId) {
            0 -> {
                // Going through the dispatcher, rather than calling finish(), lets any
                // OnBackPressedCallback registered there handle the press, just as the system back
                // button would.
                activity.onBackPressedDispatcher.onBackPressed()
            }
            1 -> {
                if (activity.viewModel.isDeleteAction()) {
                    val popupPrivacy = AlertDialogBuilder(activity)
                    popupPrivacy.setTitle(R.string.privacy_delete_account_popup_title)
                    popupPrivacy.setDescription(R.string.privacy_delete_account_popup_description)
                    popupPrivacy.setPositiveText(R.string.privacy_delete_account_popup_positive_button)
                    popupPrivacy.setNegativeText(R.string.privacy_delete_account_popup_negative_button)
                    popupPrivacy.setPositiveBackground(R.drawable.button_primary_warning_bg_states)
                    // Type 1 makes the lambda launch DeleteAccountCoroutine in the view model's
                    // scope.
                    popupPrivacy.positiveAction = ConfirmActionLambda(activity, 1)
                    popupPrivacy.show()
                } else {
                    val email = activity.viewModel.userRepository.getUser().email
                    // A null, empty or whitespace-only email counts as missing, so the user must
                    // type an address before the data request.
                    if (email.isNullOrBlank()) {
                        val emailValidator = EmailMatcher(9)

                        // initialize a pop up window type
                        val layoutInflater = activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                        // With a null parent, the root's XML layout params are not applied; the
                        // PopupWindow below sets full width and wrapped height.
                        val dialogView = layoutInflater.inflate(R.layout.email_confirm_popup, null)

                        val popupWindow = PopupWindow(dialogView,
                            LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)

                        val btnConfirm = dialogView.findViewById<Button>(R.id.btnPositive)
                        val btnConfirmLater = dialogView.findViewById<Button>(R.id.btnNegative)
                        val emailEditText = dialogView.findViewById<EditText>(R.id.etEmail)
                        val emailErrorText = dialogView.findViewById<TextView>(R.id.tvError)

                        // Clicking clPopupExterior dismisses the popup the same way the negative
                        // button does.
                        dialogView.findViewById<View>(R.id.clPopupExterior).setOnClickListener(
                            SafeClickListener(DismissPopupConsumer(popupWindow, 0))
                        )

                        btnConfirm.setOnClickListener(
                            SafeClickListener(EmailConfirmConsumer(activity, emailEditText, emailValidator,
                                emailErrorText, popupWindow))
                        )

                        btnConfirmLater.setOnClickListener(
                            SafeClickListener(DismissPopupConsumer(popupWindow, 1))
                        )

                        // Without focus, the EditText could not receive typed input, and
                        // ADJUST_RESIZE lets the popup resize when the keyboard opens.
                        popupWindow.isFocusable = true
                        popupWindow.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                        popupWindow.showAtLocation(activity.binding.root, Gravity.CENTER, 0, 0)
                        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                        // Toggles the soft keyboard right after the popup is shown, so the user
                        // can type without first tapping the field.
                        imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0)
                        // Whichever way the popup closes, including after a successful confirm,
                        // this listener hides the keyboard.
                        popupWindow.setOnDismissListener(DismissListener(0, activity))
                        ViewUtils.showPopup(popupWindow)
                    } else {
                        val popupRequestData = AlertDialogBuilder(activity)
                        popupRequestData.setTitle(R.string.privacy_request_data_popup_description)
                        // The email is known to be non-blank here, and the stored address becomes
                        // the dialog body so the user can check it.
                        popupRequestData.description = email!!
                        popupRequestData.setPositiveText(R.string.privacy_request_data_popup_positive_button)
                        popupRequestData.setNegativeText(R.string.privacy_request_data_popup_negative_button)
                        // Type 0 makes the lambda call requestUserPrivacyData directly, with no
                        // email popup.
                        popupRequestData.positiveAction = ConfirmActionLambda(activity, 0)
                        popupRequestData.show()
                    }
                }
            }
            else -> { activity.finish() }
        }
    }


}
