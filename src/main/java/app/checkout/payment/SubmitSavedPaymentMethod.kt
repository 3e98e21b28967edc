/*
 * Sends a SavedPaymentRequest that pairs biometricsResponse's saved identifier with
 * paymentMethodId. The call runs on the apiService dispatcher and its result is discarded, and !!
 * throws if either value is null.
 */
package app.checkout.payment

import com.app.tgtg.activities.checkout.viewmodels.PaymentViewModel
import kotlinx.coroutines.withContext
import payment.SavedPaymentRequest

suspend fun PaymentViewModel.SubmitSavedPaymentMethod(paymentMethodId: String) {
    val request = SavedPaymentRequest(
        biometricsResponse!!.savedPaymentMethodIdentifier!!,
        paymentMethodId
    )
    val apiService = orderRepository.apiService
    withContext(apiService.dispatcher) {
        apiService.updatePaymentMethodDetails(request)
    }
}
