/*
 * Sends an order-confirmation email request for a receipt through the view model's API service. On
 * success it tracks the acceptance and calls onSuccess; any failure is passed to onError.
 */
package app.listeners.email

import com.app.tgtg.activities.postpurchase.email.EmailPromptViewModel
import com.app.tgtg.model.remote.order.request.OrderConfirmedEmailRequest
import tracking.TrackingAction

/**
 * Coroutine wrapper for the email confirmation logic.
 */
suspend fun confirmEmailCoroutine(
    viewModel: EmailPromptViewModel,
    receiptId: String?,
    email: String,
    onSuccess: () -> Unit,
    onError: (Throwable) -> Any?
) {
    val request = OrderConfirmedEmailRequest(email)
    viewModel.apiService.sendOrderConfirmedEmail(receiptId, request).also {
        if (it.isSuccess) {
            viewModel.eventTrackingManager.track(TrackingAction.ACTION_EMAIL_POST_PURCHASE_ACCEPTED)
            onSuccess()
        }
        // This is checked apart from isSuccess, so a failed result still reaches onError even
        // though onSuccess was skipped.
        it.exceptionOrNull()?.also {
            onError(it)
        }
    }
}
