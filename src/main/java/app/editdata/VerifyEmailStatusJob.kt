/*
 * Acts on the last posted email status. A current-email status triggers verification and then the
 * optional callback; a change status resends the link to the pending email and returns without the
 * callback; any other or missing status does nothing.
 */
package app.editdata

import com.app.tgtg.activities.tabmepage.settings.accountdetails.profile.edit.EditDataViewModel
import emailstatus.ResendType

class VerifyEmailStatusJob(
    private val viewModel: EditDataViewModel,
    private val onComplete: (() -> Unit)?,
) {
    suspend fun run() {
        try {
            when (viewModel.emailStatusEvent.value?.emailStatusResponse?.status) {
                "VERIFY_CURRENT_EMAIL" -> {
                    viewModel.verifyCurrentEmail()
                }
                "VERIFY_EMAIL_CHANGE" -> {
                    viewModel.resendVerificationEmail(
                        email = viewModel.emailStatusEvent.value?.emailStatusResponse?.pending_email.toString(),
                        resendType = ResendType.RESEND_LINK,
                    )
                    return
                }
                else -> {
                    return
                }
            }
            // Reached only after verifyCurrentEmail returns normally; if it throws, the callback
            // is skipped.
            onComplete?.invoke()
        } catch (e: Exception) {
            viewModel.errorLiveData.value = e
        }
    }
}
