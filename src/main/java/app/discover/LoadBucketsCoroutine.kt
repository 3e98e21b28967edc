/*
 * Fetches the Discover buckets with the caller's options and filter and publishes the result to
 * the view model. On success it stores the bucket state, keeps the FAVORITES bucket for later
 * favourite updates, posts the items and clears the referral and loading flags. When there is no
 * state, or the fetch throws, the error goes to handleError and loading is cleared. Loading ends
 * as false on every path.
 */
package app.discover

import com.app.tgtg.activities.main.fragments.discover.DiscoverViewModel
import com.app.tgtg.model.remote.discover.response.DiscoverBucket
import filters.DiscoverFilter
import holder.ValueHolder

internal suspend fun loadBucketsCoroutine(
    viewModel: DiscoverViewModel,
    bucketsChange: Boolean,
    showRecentlyViewed: Boolean,
    loadingState: Boolean,
    force: Boolean,
    filter: DiscoverFilter?
) {
    try {
        val result = viewModel.itemRepository.fetchBuckets(
            bucketsChange,
            showRecentlyViewed,
            loadingState,
            force,
            filter,
            null
        )
        // The first element is the bucket state and the second is an error. Both may be null.
        val bucketsState = result.first
        if (bucketsState != null) {
            val buckets = bucketsState.items
            viewModel.bucketFilter = bucketsState
            // If several buckets have the FAVORITES display type, the last one is kept.
            for (bucket in buckets) {
                if (bucket is DiscoverBucket && bucket.displayType == "FAVORITES") {
                    viewModel.discoverBucket = bucket
                }
            }
            viewModel.voucherMutable.postValue(ValueHolder(buckets))
            viewModel.referralMutable.postValue(false)
            viewModel.loadingMutable.postValue(false)
        } else {
            val stateError = result.second
            if (stateError != null) {
                DiscoverViewModel.handleError(viewModel, stateError)
                viewModel.loadingMutable.postValue(false)
            } else {
                // With neither a state nor an error, a bare Throwable is still sent, so the error
                // handling runs.
                DiscoverViewModel.handleError(viewModel, Throwable())
                viewModel.loadingMutable.postValue(false)
            }
        }
    } catch (throwable: Throwable) {
        viewModel.loadingMutable.postValue(false)
        DiscoverViewModel.handleError(viewModel, throwable)
    }
}
