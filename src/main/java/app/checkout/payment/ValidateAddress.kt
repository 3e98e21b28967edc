/*
 * Submits the address for the current order, and returns silently when there is no order id. A
 * success with no invalid or doubtful fields accepts the address: it is stored and persisted,
 * voucherState is posted true, and the old validation response is cleared. Non-empty field lists
 * are emitted for correction. A null invalid list, or a failure, emits an empty response.
 */
package app.checkout.payment

import com.app.tgtg.activities.checkout.viewmodels.EmbeddedCheckoutViewModel
import com.app.tgtg.model.remote.user.requests.UserAddress
import com.app.tgtg.model.remote.user.response.UserAddressValidationResponse
import app.consent.state.AppSettings2

suspend fun EmbeddedCheckoutViewModel.ValidateAddress(userAddress: UserAddress) {
    val orderId = getOrderId() ?: return

    val result = orderPaymentRepository.updateUserAddress(orderId, userAddress)

    result.onSuccess { response ->
        if (response.invalidFieldsList != null) {
            if (response.invalidFieldsList.isEmpty()
                && (response.doubtfulFields == null || response.doubtfulFields.isEmpty())
            ) {
                this.userAddress = userAddress
                AppSettings2.saveUserAddress(userAddress)
                voucherState.postValue(true)
                addressValidationResponse = null
            } else {
                addressValidationEvent.value = response
            }
        } else {
            addressValidationEvent.value = UserAddressValidationResponse(null, null)
        }
    }.onFailure { exception ->
        getErrorEvent().postValue(exception)
        // The empty response is still emitted here, so address observers hear back even when the
        // request fails.
        addressValidationEvent.value = UserAddressValidationResponse(null, null)
    }
}
