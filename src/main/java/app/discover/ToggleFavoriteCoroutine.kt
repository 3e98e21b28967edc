/*
 * Toggles an item's favourite state through the repository and then updates local state. After a
 * successful request it flips the item's flag, marks favourites as changed and posts the new flag.
 * If the stored hasFavoritesChanged flag is set, it clears that flag, refetches the favourites
 * bucket, copies the items into the view model's cached FAVORITES bucket and posts the bucket.
 * Tracking runs only when an item is added. Any exception, including the cast, goes to
 * handleError.
 */
package app.discover

import app.userreferral.model.ListingItem
import com.app.tgtg.activities.main.fragments.discover.DiscoverViewModel
import com.app.tgtg.model.remote.item.response.Item
import filters.DiscoverFilter
import app.consent.state.AppSettings
import tracking.EventParam
import tracking.TrackingAction

internal suspend fun toggleFavoriteCoroutine(
    viewModel: DiscoverViewModel,
    listingItem: ListingItem,
    filter: DiscoverFilter?
) {
    try {
        val repository = viewModel.itemRepository
        // The cast throws if listingItem is not an Item, and the catch below reports it.
        val item = listingItem as Item
        // A failed request leaves everything as it was.
        if (repository.setFavorite(item, null).isFailure) return

        // The flag is flipped locally only after the request succeeds. For example, false becomes
        // true, and the add-to-favourites event is then tracked.
        item.changeFavorite(!item.favorite)

        AppSettings.setFavoritesChanged(true)
        viewModel.messageMutable.postValue(item.favorite)

        val shouldReportDiscover =
            AppSettings.appsettings.getBoolean("hasFavoritesChanged", false)

        if (shouldReportDiscover) {
            AppSettings.setFavoritesChanged(false)
        }

        // The refetch happens only while the flag was set, and the flag is cleared first.
        val bucket = if (shouldReportDiscover) {
            repository.getFavoritesBucket(filter)
        } else {
            null
        }

        if (bucket != null) {
            val discoverBucket = viewModel.discoverBucket
            if (discoverBucket != null) {
                // The cached bucket from loadBucketsCoroutine gets the fresh items, so it stays in
                // step with the posted bucket.
                discoverBucket.items = bucket.items
            }
            viewModel.favouritesMutable.postValue(bucket)
        }

        if (item.favorite) {
            viewModel.eventTrackingManager.trackEvent(
                TrackingAction.ACTION_ADD_TO_FAVORITES,
                EventParam.SOURCE,
                "Discover"
            )
        }

        viewModel.favouriteWidgetRepository.refresh()
    } catch (throwable: Throwable) {
        DiscoverViewModel.handleError(viewModel, throwable)
    }
}
