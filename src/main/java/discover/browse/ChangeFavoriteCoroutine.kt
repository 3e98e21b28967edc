/*
 * Persists a favorite toggle through the repository. Only on a successful result does it flip the
 * item's local flag, mark favorites as changed, refresh favorites and publish the new state
 * through favoriteChanged.
 */
package discover.browse

import app.consent.state.AppSettings2
import com.app.tgtg.activities.tabdiscover.browsebuckets.BrowseBucketViewModel
import com.app.tgtg.model.remote.item.response.Item
import holder.ValueHolder
import kotlinx.coroutines.CoroutineScope
import tracking.EventParam
import tracking.TrackingAction

class ChangeFavoriteCoroutine(val viewModel: BrowseBucketViewModel, val item: Item) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.repository.setFavorite(item, null).onSuccess {
            // The flag is flipped only after success, so item.favorite below already holds the new
            // state, and only additions are tracked.
            item.changeFavorite(!item.favorite)
            AppSettings2.setFavoritesChanged(true)
            if (item.favorite) {
                viewModel.analytics.trackEvent(TrackingAction.ACTION_ADD_TO_FAVORITES, EventParam.SOURCE, "Discover_Bucket")
            }
            viewModel.favoritesRefresher.refresh()
            viewModel.favoriteChanged.setValue(ValueHolder(item.favorite))
        }
    }
}
