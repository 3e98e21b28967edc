/*
 * Asks the repository to flip an item's favorite state and, only on success, mirrors that change
 * locally and refreshes the favorites widget. A failed call leaves the item and the view model
 * untouched.
 */
package browse

import com.app.tgtg.activities.main.fragments.browse.viewmodel.BrowseViewModel
import com.app.tgtg.model.remote.item.response.Item

import app.consent.state.AppSettings2

import tracking.EventParam
import tracking.TrackingAction

import holder.ValueHolder

internal suspend fun toggleFavorite(viewModel: BrowseViewModel, item: Item) {
    val result = viewModel.itemRepository.setFavorite(item, null)
    if (result.isSuccess) {
        item.changeFavorite(item.favorite.not())
        AppSettings2.setFavoritesChanged(true)
        // This reads the value after the flip, so only additions to favorites are tracked.
        if (item.favorite) {
            viewModel.eventTrackingManager.trackEvent(TrackingAction.ACTION_ADD_TO_FAVORITES, EventParam.SOURCE, "List")
        }
        viewModel.favouriteWidgetRepository.refresh()
        viewModel.resultLiveData.value = ValueHolder(item.favorite)
    }
}
