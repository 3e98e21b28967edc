/*
 * Sends the item's current favorite flag to the API under its id; only when that call succeeds are
 * favorites marked as changed and the favourite widget refreshed.
 */
package app.favorites

import com.app.tgtg.activities.main.fragments.favorites.FragmentFavoritesViewModel
import com.app.tgtg.model.remote.item.requests.SetFavoriteRequest
import com.app.tgtg.model.remote.item.response.Item
import app.consent.state.AppSettings2

internal suspend fun FragmentFavoritesViewModel.toggleFavorite(item: Item) {
    val itemId = item.information.itemId
    this.apiService.setFavorite(itemId, SetFavoriteRequest(item.favorite)).onSuccess {
        AppSettings2.setFavoritesChanged(true)
        this.favouriteWidgetRepository.refresh()
    }
}
