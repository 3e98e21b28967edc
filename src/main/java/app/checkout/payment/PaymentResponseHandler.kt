package app.checkout.payment

import com.app.tgtg.activities.checkout.viewmodels.PaymentViewModel
import com.app.tgtg.model.remote.order.AuthorizationPayload
import com.app.tgtg.model.remote.order.OrderState
import com.app.tgtg.model.remote.payment.PaymentMethods

/**
 * Sends the authorization request and handles the [com.app.tgtg.model.remote.order.response.PaymentResponse]:
 *  - finishes the order right away when it is already AUTHORIZED / CAPTURED / REDEEMED, or
 *  - when a `paymentId` is returned, waits for the payment, loads the biometrics data if the
 *    card is to be stored, and finishes the order once polling the order status succeeds.
 *
 * A failed request is ignored.
 */
internal suspend fun PaymentViewModel.handlePaymentResponse(
    orderId: String,
    payload: AuthorizationPayload,
    paymentMethods: PaymentMethods,
    priceOfOrder: Long,
) {
    // Throws if no payment reference is set, before any request is sent.
    val result = orderPaymentRepository.createPayment(orderId, payload, null, paymentReference()!!)

    if (result.isSuccess) {
        val response = result.getOrThrow()

        // The payment id is saved before the state check, so the payment can be resumed even when
        // it is already final.
        if (response.paymentId != null) {
            savedState["paymentId"] = response.paymentId
            // The final false marks that no redirect has happened yet, so the poller may still
            // post a provider action.
            saveResumePaymentData(priceOfOrder, paymentMethods, orderId, response.paymentId, false)
        }

        // A final state here skips waiting and polling, and the order completes at once.
        if (response.state == OrderState.AUTHORIZED || response.state == OrderState.CAPTURED || response.state == OrderState.REDEEMED) {
            onPaymentSuccess(response.orderId!!)
        } else if (!response.paymentId.isNullOrEmpty()) {
            savedState["paymentId"] = response.paymentId
            // Nothing further happens unless the wait for authorization returns true.
            val isCredsExchanged = awaitPaymentAuthorization(response.paymentId)
            if (isCredsExchanged) {
                if (payload.storePaymentCard) {
                    // A failed biometrics request is ignored, and the previous biometrics value
                    // is kept.
                    val responseGet3DSecure = orderPaymentRepository.fetchOrder(response.paymentId)
                    if (responseGet3DSecure.isSuccess) {
                        biometrics = responseGet3DSecure.getOrThrow()
                    }
                }

                // The order completes only when polling succeeds. Otherwise this function returns
                // without reporting anything.
                val isSuccessPayment = pollOrderStatus(response.orderId)
                if (isSuccessPayment) {
                    onPaymentSuccess(response.orderId!!)
                }
            }
        }
    }
}
