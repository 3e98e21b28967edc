/*
 * Passes the id to orderRepository.deleteBioMetric, writes a successful Item to savedState under
 * "item", hands any failure to the error event, and returns the Result unchanged.
 */
package app.checkout.payment

import com.app.tgtg.activities.checkout.viewmodels.EmbeddedCheckoutViewModel
import com.app.tgtg.model.remote.item.response.Item

suspend fun EmbeddedCheckoutViewModel.FetchItemDetails(id: String): Result<Item> {
    val result = orderRepository.deleteBioMetric(id)
    result.onSuccess { item ->
        savedState["item"] = item
        savedState["item"] = getItem()
    }.exceptionOrNull()?.let {
        // Runs only on failure, because exceptionOrNull() is null after a success.
        getErrorEvent().i(it)
    }
    return result
}
