/*
 * Submits the consumer's refund choice and reports the result through the view model's LiveData.
 */
package app.contactus

import com.app.tgtg.activities.tabmepage.contactus.ContactUsViewModel
import com.app.tgtg.model.remote.support.response.ConsumerRefundChoiceRequest

private suspend fun ContactUsViewModel.submitRefundChoice(
    request: ConsumerRefundChoiceRequest
) {
    // Both paths clear loading; success posts EMAIL_CONFIRMED to the event holder, and failure
    // posts the error.
    supportRepository.submitRefundChoice(request).onSuccess {
        loading.setValue(false)
        emailConfirmedEvent.value.setValue(RefundState2.EMAIL_CONFIRMED)
    }.onFailure {
        loading.setValue(false)
        errorLiveData.setValue(it)
    }
}
