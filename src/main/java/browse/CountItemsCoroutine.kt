/*
 * Posts the count of items around the user's location into the view model's items counter. The
 * location comes from the cached lastLatLng, or from the location manager when none is cached; a
 * missing reading posts an error and cancels the caller's scope. With a location, one request is
 * built from the current filters, the user and the radius. The result, converted to text, becomes
 * the counter value, or an empty string when the request fails.
 */
package browse

import com.app.tgtg.activities.main.fragments.browse.viewmodel.BrowseViewModel
import com.app.tgtg.model.remote.item.LatLngInfo
import com.app.tgtg.model.remote.item.requests.ListItemRequest

import errors.ErrorWithAction

import holder.ValueHolder

import kotlinx.coroutines.CoroutineScope

import kotlinx.coroutines.cancel

import ui.ViewUtils

/**
 * Fetches the number of items around the last known location.
 */
internal suspend fun countItems(scope: CoroutineScope, viewModel: BrowseViewModel) {
    try {
        if (viewModel.lastLatLng == null) {
            viewModel.lastLatLng = viewModel.locationManager.getLatLngInfo()
            // A reading of exactly 0.0, 0.0 is treated the same as no reading at all.
            if (viewModel.lastLatLng == LatLngInfo(0.0, 0.0) || viewModel.lastLatLng == null) {
                viewModel.itemsLiveData.postValue(ValueHolder(ErrorWithAction(LazyInitializer.Factory0)))
                // The fix is discarded, the scope is cancelled and the function returns, so the
                // request below is not sent without a location.
                viewModel.lastLatLng = null
                scope.cancel()
                return
            }
        }
    } catch (e: Throwable) {
        viewModel.itemsLiveData.postValue(ValueHolder(ErrorWithAction(LazyInitializer.Factory1)))
        scope.cancel()
    }
    // The whole request is skipped while lastLatLng is still null.
    viewModel.lastLatLng?.let {
        val request = ListItemRequest.Builder()
            .setFilter(viewModel.filtersRepository.current)
            .setUserId(viewModel.userRepository.getUser().userId!!)
            .setLocation(it)
            .setRadius(ViewUtils.getRadius())
            .setPage(0)
            .setPageSize(viewModel.pageIndex)
            .build()
        val result = viewModel.itemRepository.fetchItemPage(request)
        if (result.isSuccess) {
            val itemsSize = result.getOrThrow()
            viewModel.itemsCount.value.value = itemsSize.toString()
        }
        if (result.exceptionOrNull() != null) {
            viewModel.itemsCount.value.value = ""
        }
    }
}
