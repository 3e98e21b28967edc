/*
 * Sends a support message as a consumer or store request, chosen by the support type in
 * supportParams, and reports any thrown failure to errorLiveData.
 */
package app.contactus

import app.support.SupportTopicGroup
import com.app.tgtg.activities.tabmepage.contactus.ContactUsViewModel
import com.app.tgtg.model.remote.support.request.BusinessSupportRequest

private suspend fun ContactUsViewModel.submitSupportRequest(message: String, contactEmail: String) {
    runCatching {
        // When supportParams() is null or holds another type, nothing is sent and no error is
        // posted.
        when (supportParams()?.supportType) {
            SupportTopicGroup.CONSUMER -> {
                submitConsumer(message)
            }

            SupportTopicGroup.STORE -> {
                // The store request uses contactEmail as the store email and companyName as the
                // subject; a throw from getCurrentUser is also caught by runCatching.
                submitBusiness(
                    BusinessSupportRequest(
                        content = message,
                        storeEmail = contactEmail,
                        subject = companyName,
                        userId = userRepository.getCurrentUser().getUserId()
                    )
                )
            }

            else -> {}
        }
    }.onFailure {
        errorLiveData.setValue(it)
    }
}
