/*
 * Loads one item for the donation flow and keeps the result in the view model. The request carries
 * the current user's ID, or an empty string when there is none.
 */
package app.ui.donation

import com.app.tgtg.activities.donations.DonationViewModel
import com.app.tgtg.model.remote.item.requests.ItemRequest

class ItemFetcher(private val model: DonationViewModel, private val itemId: String) {

    suspend fun fetch() = model.api.getItem(itemId, getItemRequest().setUserId(model.userRepository.currentUser().userId ?: ""))
        .also { result ->
            result.onSuccess { item ->
                model.donation = item
            }
        }

    private fun getItemRequest() = ItemRequest()
}
