package app.checkout.payment

import app.checkout.adyen.CancelledModel
import app.checkout.adyen.PaymentProviderAndOperations
import app.checkout.adyen.QrActionAction
import app.checkout.adyen.RedirectAction
import app.checkout.adyen.RetryModel
import app.checkout.adyen.SatispayPaymentModel
import app.checkout.adyen.Success
import app.checkout.adyen.TextModel
import app.checkout.adyen.ThreeDSecureAction

import com.adyen.checkout.components.model.payments.response.Action
import com.adyen.checkout.components.model.payments.response.QrCodeAction
import com.app.tgtg.activities.checkout.viewmodels.PaymentViewModel
import com.app.tgtg.model.remote.order.OrderState
import com.app.tgtg.model.remote.order.SatispayPayload
import com.app.tgtg.model.remote.order.ThreeDSecureObject
import com.app.tgtg.model.remote.order.response.PaymentProvider

import org.json.JSONObject

import app.payment.ResumePaymentData

/**
 * Polls the state of the payment in [resumeData] until it reaches a final state.
 *
 *  1. **ADDITIONAL_AUTHORIZATION_REQUIRED** with a payload, when not yet redirected — stores the
 *     resume data and posts the matching provider action (Adyen 3DS2 / redirect / QR code, or
 *     Satispay), then keeps polling.
 *  2. **Final states** — posts the reauthorization, failure, user-abort or success event and stops.
 *
 * While the payment is pending, the delay between polls grows by one second up to five seconds,
 * until [PaymentViewModel.pollingTimeoutMillis] has passed. Failed requests are retried.
 */
internal suspend fun PaymentViewModel.runPaymentActionPolling(
    resumeData: ResumePaymentData,
) {
    // The start time for the timeout, measured from the first poll.
    val nt = System.currentTimeMillis()
    // The first poll runs without delay.
    var pollDelay = 0L
    var finish = false
    var redirected = resumeData.hasBeenRedirected

    while (!finish) {
        kotlinx.coroutines.delay(pollDelay)
        val result = orderPaymentRepository.getPaymentDetails(resumeData.paymentId)
        // A failed request leaves finish false, so the loop retries with a growing delay until
        // the timeout has passed.
        if (result.isSuccess) {
            val succeeded = result.getOrThrow()
            // Once the data is saved with hasBeenRedirected true, the action is posted only once
            // per resumed session, and later polls fall through to the state checks.
            if (OrderState.ADDITIONAL_AUTHORIZATION_REQUIRED == succeeded.state && succeeded.payload != null && !redirected) {
                saveResumePaymentData(resumeData.priceOfOrder, resumeData.paymentMethods, resumeData.orderId, resumeData.paymentId, true)
                redirected = true
                when (succeeded.paymentProvider) {
                    PaymentProvider.ADYEN -> {
                        // The action is deserialized only to read its type. Unknown types post
                        // nothing and polling continues.
                        val action = Action.SERIALIZER.deserialize(JSONObject(succeeded.payload))
                        when (action.type) {
                            "threeDS2Fingerprint", "threeDS2Challenge" -> paymentEvents.postValue(
                                ThreeDSecureAction(
                                    ThreeDSecureObject(succeeded.paymentId!!, succeeded.payload, succeeded.paymentProvider!!)))
                            "redirect" -> {
                                val redirectAction = Action.SERIALIZER.deserialize(JSONObject(succeeded.payload))
                                paymentEvents.postValue(RedirectAction(redirectAction))
                            }
                            "qrCode" -> paymentEvents.postValue(
                                QrActionAction(
                                    QrCodeAction.SERIALIZER.deserialize(JSONObject(succeeded.payload))))
                        }
                    }
                    // Providers other than Adyen and Satispay post nothing and keep polling.
                    PaymentProvider.SATISPAY -> paymentEvents.postValue(SatispayPaymentModel(SatispayPayload.deserialize(succeeded.payload)))
                    else -> Unit
                }
                if (pollDelay <= 4000L) {
                    pollDelay += 1_000L
                }
            } else if (succeeded.state == OrderState.REAUTHORIZATION_REQUIRED) {
                paymentEvents.postValue(RetryModel.INSTANCE)
                finish = true
            } else if (succeeded.state == OrderState.FAILED || succeeded.state == OrderState.ABORTED) {
                paymentEvents.postValue(TextModel(succeeded.failureReason))
                finish = true
            } else if (succeeded.state == OrderState.USER_ABORTED) {
                paymentEvents.postValue(CancelledModel.INSTANCE)
                finish = true
            } else if (succeeded.state == OrderState.AUTHORIZED || succeeded.state == OrderState.CAPTURED || succeeded.state == OrderState.PAID) {
                finish = true
                paymentEvents.postValue(Success(resumeData.orderId))
            } else if (succeeded.state == OrderState.REDEEMED) {
                // A redeemed order was paid before it was collected.
                finish = true
                paymentEvents.postValue(Success(resumeData.orderId))
            } else if (System.currentTimeMillis() - nt > pollingTimeoutMillis) {
                paymentEvents.postValue(PaymentProviderAndOperations.Fail.TimeOut)
                finish = true
            } else if (succeeded.state != OrderState.AUTHORIZED) {
                // The delay grows by 1 second per pending poll: 1, 2, 3, 4 and then 5 seconds,
                // with a maximum of 5 seconds.
                if (pollDelay <= 4000L) {
                    pollDelay += 1_000L
                }
            } else {
                // Unreachable in practice, because AUTHORIZED is already handled above.
                finish = true
            }
        } else if (System.currentTimeMillis() - nt > pollingTimeoutMillis) {
            paymentEvents.postValue(PaymentProviderAndOperations.Fail.TimeOut)
            finish = true
        } else if (pollDelay <= 4000L) {
            pollDelay += 1_000L
        }
    }
}
