/*
 * Zero-argument action for the edit-data screen whose actionKind chooses between showing the
 * verify-email popup and sending an email change request for the typed address.
 */
package app.editdata

import com.app.tgtg.R
import com.app.tgtg.activities.tabmepage.settings.accountdetails.profile.edit.EditDataActivity
import emailstatus.ResendType
import app.common.AlertDialogBuilder

class EditDataDialogAction(val mActivity: EditDataActivity, val actionKind: Int) : () -> Unit {

    fun runAction() {
        when(actionKind){
            // Kind 1, like any kind other than 0, sends the email input's current text as a
            // SAVE_NEW_CHANGE request.
            1 -> mActivity.getViewModel().sendEmailChangeEmail(
                mActivity.binding.emailInput.text.toString(),
                ResendType.SAVE_NEW_CHANGE
            )

            // Kind 0 only informs the user: the popup gets a title, description and positive text,
            // and no positive action is set here.
            0 -> {
                val builder = AlertDialogBuilder(mActivity)
                builder.setTitle(R.string.profile_verify_email_popup_title)
                builder.setDescription(R.string.profile_verify_email_popup_description)
                builder.setPositiveText(R.string.profile_verify_email_popup_btn_text)
                builder.show()
            }

            else -> mActivity.getViewModel().sendEmailChangeEmail(
                mActivity.binding.emailInput.text.toString(),
                ResendType.SAVE_NEW_CHANGE
            )
        }
    }

    /**
     * Lets an instance serve directly as a () -> Unit callback, such as a dialog's positiveAction
     * or the popup handed to checkEmailVerification.
     */
    override fun invoke() {
        runAction()
    }
}
