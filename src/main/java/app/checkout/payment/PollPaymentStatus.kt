/*
 * Polls the payment activity every three seconds while shouldPoll is true. Each poll maps the
 * order state to a paymentEvents value and clears the flag once an outcome is final. Because the
 * flag is shared, a caller can also stop the loop by setting it to false.
 */
package app.checkout.payment

import app.checkout.adyen.CancelledModel
import app.checkout.adyen.PaymentProviderAndOperations
import app.checkout.adyen.Success
import app.checkout.adyen.TextModel
import com.app.tgtg.activities.checkout.viewmodels.PaymentViewModel
import com.app.tgtg.model.remote.order.OrderState
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.delay
import logging.Logger3

suspend fun PaymentViewModel.PollPaymentStatus(
    shouldPoll: AtomicBoolean,
    activityId: String,
    activityStartTime: Long,
    orderId: String,
) {

    // The flag is read only here, before the delay, so clearing it during the delay still allows
    // one more request.
    while (shouldPoll.get()) {
        delay(3000)

        try {
            orderPaymentRepository
                .getPaymentDetails(activityId)
                .onSuccess { activity ->
                    when (activity.state) {
                        OrderState.FAILED,
                        OrderState.ABORTED -> {
                            paymentEvents.postValue(
                                TextModel(activity.failureReason)
                            )
                            // Failed and aborted states forward the activity's failureReason as
                            // text and end polling.
                            shouldPoll.set(false)
                        }
                        OrderState.USER_ABORTED -> {
                            paymentEvents.postValue(CancelledModel.INSTANCE)
                            shouldPoll.set(false)
                        }
                        OrderState.AUTHORIZED,
                        OrderState.CAPTURED,
                        OrderState.REDEEMED,
                        OrderState.PAID -> {
                            // For paid-like states, Success is posted only after pollOrderStatus
                            // confirms the order; otherwise the loop keeps polling on the next
                            // pass.
                            if (pollOrderStatus(orderId)) {
                                paymentEvents.postValue(Success(orderId))
                                shouldPoll.set(false)
                            }
                        }
                        else -> {
                            // Example: activityStartTime 0 with a timeout of 60000 ms gives the
                            // first TimeOut on a poll later than 60 s.
                            if (System.currentTimeMillis() - activityStartTime > pollingTimeoutMillis) {
                                paymentEvents.postValue(PaymentProviderAndOperations.Fail.TimeOut)
                                shouldPoll.set(false)
                            }
                        }
                    }
                }.onFailure { throwable ->
                         Logger3.d(throwable)
                    // A repository failure only logs and stops polling; no payment event is
                    // posted.
                    shouldPoll.set(false)
                }
        } catch (e: ClassCastException) {
            Logger3.logError("Can't cast to payment response", e)
            // A cast failure still polls again until the same timeout used for pending states is
            // exceeded.
            if (System.currentTimeMillis() - activityStartTime > pollingTimeoutMillis) {
                paymentEvents.postValue(PaymentProviderAndOperations.Fail.TimeOut)
                shouldPoll.set(false)
            }
        }
    }
}
