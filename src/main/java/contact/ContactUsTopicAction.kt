package contact

import com.app.tgtg.activities.tabmepage.contactus.ContactUsViewModel
import com.app.tgtg.model.remote.support.response.ConsumerSupportResponse
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Adds the message to the user's open support request [supportRequestId] instead of opening a new
 * one (launched in the view model's scope). A confirmed request is answered like a sent one.
 */
class ContactUsTopicAction(
    private val viewModel: ContactUsViewModel,
    private val supportRequestId: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val result = viewModel.contactUsRepository.requestByKey(supportRequestId)
        viewModel.loading.value = false
        result.onSuccess { viewModel.consumerResponse.value = ConsumerSupportResponse(supportRequestId = supportRequestId) }
        result.onFailure { viewModel.error.value = it }
    }
}
