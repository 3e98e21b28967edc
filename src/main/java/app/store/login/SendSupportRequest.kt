/*
 * Sends a store recommendation as a consumer support request tagged with the current user's id. It
 * then reports the outcome through the view model's loading, submitted and error values.
 */
package app.store.login

import tracking.EventParam
import tracking.TrackingAction
import holder.ValueHolder
import app.support.ContactUsReason
import com.app.tgtg.activities.tabmepage.storelogin.RecommendStoreViewModel
import com.app.tgtg.model.remote.support.request.ConsumerSupportRequest

suspend fun sendSupportRequest(
    viewModel: RecommendStoreViewModel,
    subject: String,
    message: String,
    reason: ContactUsReason
) {
    val consumerData = viewModel.userDataStore.getUserData()

    // consumerApp is true for every request built here.
    val supportRequest = ConsumerSupportRequest(
        subject = subject,
        message = message,
        topic = reason,
        userId = consumerData.userId,
        consumerApp = true
    )

    // Both outcomes clear loading first, so the overlay is hidden before submitted or error is
    // acted on.
    viewModel.supportRepository.submitConsumerSupport(supportRequest)
        .onSuccess {
            // Mark submitted
            viewModel.loading.setValue(ValueHolder(false))
            viewModel.analytics.apply {
                // The tracking event is sent only on success, with type "Recommendation".
                trackEvent(
                    TrackingAction.ACTION_STORE_SUBMIT,
                    EventParam.TYPE,
                    "Recommendation"
                )
            }
            viewModel.submitted.setValue(ValueHolder(true))
        }
        .onFailure {
            // Report error
            viewModel.loading.setValue(ValueHolder(false))
            viewModel.error.setValue(ValueHolder(it))
        }
}
