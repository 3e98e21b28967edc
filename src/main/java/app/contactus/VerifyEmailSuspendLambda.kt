/*
 * Sends a support request keyed by the order id and reports the result.
 */
package app.contactus

import app.tracking.TrackingAction
import com.app.tgtg.activities.tabmepage.contactus.ContactUsViewModel

private suspend fun ContactUsViewModel.verifyEmail(orderId: String) {
    // Success clears loading, tracks ACTION_CONTACT_COMPLETED and posts EMAIL_CONFIRMED; failure
    // clears loading and posts the error.
    supportRepository.requestByKey(orderId).onSuccess {
        loading.setValue(false)
        eventTracker.track(TrackingAction.ACTION_CONTACT_COMPLETED)
        emailConfirmedEvent.value.setValue(RefundState2.EMAIL_CONFIRMED)
    }.onFailure {
        loading.setValue(false)
        errorLiveData.setValue(it)
    }
}
