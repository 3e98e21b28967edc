/*
 * Submits a payment authorization for an order, then waits for it to be authorized, polls the
 * order status and reports success through onPaymentSuccess. If the card is to be stored, it first
 * fetches extra data into biometrics. An UnknownHostException launches retryPayment on
 * viewModelScope and keeps the job in retryJob. Any other failure is posted to errors().
 */
package app.checkout.payment

import app.checkout.adyen.FailThrowable
import com.app.tgtg.activities.checkout.viewmodels.PaymentViewModel
import com.app.tgtg.model.remote.order.AuthorizationPayload
import java.net.UnknownHostException
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope

suspend fun PaymentViewModel.confirmPayment(
  sessionId: String,
  orderId: String,
  authorizationPayload: AuthorizationPayload
) {
  // isProcessing is false while the request is in flight and is set back to true on both outcomes
  // below.
  isProcessing = false
  orderPaymentRepository.addAuthorization(
    sessionId,
    orderId,
    authorizationPayload
  )
    .onSuccess { payment ->
      isProcessing = true
      // Nothing more happens unless authorization succeeds and polling then returns true.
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
    .onFailure {
      isProcessing = true
      // This is the only failure that gets retried, and it is retried once, by retryPayment.
      if (it is UnknownHostException) {
        retryJob = viewModelScope.launch {
          retryPayment(sessionId, orderId, authorizationPayload)
        }
      } else {
        errors().value = FailThrowable(it)
      }
    }
}
