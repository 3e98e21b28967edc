/*
 * Handles the email popup's confirm button by storing the typed text on the view model, validating
 * it, and either requesting the user's data or showing the validator's message.
 */
package app.privacy

import android.view.View
import android.widget.EditText
import android.widget.PopupWindow
import android.widget.TextView
import com.app.tgtg.activities.tabmepage.legal.privacy.privacyaction.PrivacyActionActivity
import d1.EmailMatcher
import j3.ResultConsumer

class EmailConfirmConsumer(private val activity: PrivacyActionActivity,
                           private val emailEditText: EditText,
                           private val emailValidator: EmailMatcher,
                           private val emailErrorText: TextView,
                           private val popupWindow: PopupWindow) : ResultConsumer {
    override fun accept(p0: Any?) {
        // The text is stored even when invalid, so a rejected address stays on the view model
        // until the next attempt.
        activity.viewModel.emailUser = emailEditText.text.toString()
        // -1 means the email is valid, otherwise it is the error text resource
        val result = emailValidator.matches(activity.viewModel.emailUser) as Int?
        if (result == -1) {
            // INVISIBLE, unlike GONE, keeps the error line's space, so the popup layout does not
            // shift.
            emailErrorText.visibility = View.INVISIBLE
            activity.requestUserPrivacyData()
            // Closing the popup fires its DismissListener of type 0, which hides the keyboard.
            popupWindow.dismiss()
        } else {
            emailErrorText.apply {
                setText(result!!)
                visibility = View.VISIBLE
            }
        }
    }
}
