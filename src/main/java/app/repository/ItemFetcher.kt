/*
 * Fetches one item through the discover repository's API service, sending the current user's id
 * and the optional location along with the item id.
 */
package app.repository

import com.app.tgtg.model.remote.item.LatLngInfo
import com.app.tgtg.model.remote.item.requests.ItemRequest

class ItemFetcher(
    private val repository: DiscoverRepository,
    private val itemId: String,
    private val locationInfo: LatLngInfo?
) {
    suspend fun run() =
        with(repository) {
            apiService.getItem(itemId = itemId,
                itemRequest = ItemRequest(userRepo.getUser().userId, locationInfo))
        }
}
