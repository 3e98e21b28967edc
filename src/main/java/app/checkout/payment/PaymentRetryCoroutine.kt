/*
 * Makes a second authorization attempt for confirmPayment after a short wait, and on success takes
 * the same path: await authorization, fetch biometrics if the card is stored, poll the order, then
 * report success.
 */
package app.checkout.payment

import app.checkout.adyen.FailThrowable
import com.app.tgtg.activities.checkout.viewmodels.PaymentViewModel
import com.app.tgtg.model.remote.order.AuthorizationPayload
import kotlinx.coroutines.delay

suspend fun PaymentViewModel.retryPayment(
  sessionId: String,
  orderId: String,
  authorizationPayload: AuthorizationPayload
) {
  isProcessing = false
  // Waits 2.5 seconds before resubmitting.
  delay(2500)
  orderPaymentRepository.addAuthorization(
    sessionId,
    orderId,
    authorizationPayload
  ).onFailure {
    isProcessing = true
    errors().value = FailThrowable(it)
  }
    .onSuccess { payment ->
      isProcessing = true
      if (awaitPaymentAuthorization(payment.paymentId!!)) {
        if (!authorizationPayload.storePaymentCard) {
          if (pollOrderStatus(payment.orderId)) {
            onPaymentSuccess(payment.orderId!!)
          }
        } else {
          orderPaymentRepository.fetchOrder(payment.paymentId).onSuccess { biometricsResponse ->
            biometrics = biometricsResponse
          }
          if (pollOrderStatus(payment.orderId)) {
            onPaymentSuccess(payment.orderId!!)
          }
        }
      }
    }

}
