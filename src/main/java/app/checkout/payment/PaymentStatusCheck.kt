package app.checkout.payment

import com.app.tgtg.activities.checkout.viewmodels.PaymentViewModel
import com.app.tgtg.model.remote.order.OrderState

/**
 * Fetches the state of the current payment and returns whether it is AUTHORIZED, CAPTURED or
 * REDEEMED. Returns false when there is no current payment id or the request fails.
 */
internal suspend fun PaymentViewModel.checkPaymentStatus(): Boolean {
    // Stays false unless a successful response reports one of the three accepted states.
    var status = false
    val paymentId = currentPaymentId() ?: return false
    val result = orderPaymentRepository.getPaymentDetails(paymentId)
    if (result.isSuccess) {
        val response = result.getOrNull()
        // A null response body counts as not paid, since each comparison against null is false.
        status = response?.state == OrderState.AUTHORIZED || response?.state == OrderState.CAPTURED || response?.state == OrderState.REDEEMED
    }

    // A failed request always yields false.
    if (result.isFailure) {
        status = false
    }

    return status
}
