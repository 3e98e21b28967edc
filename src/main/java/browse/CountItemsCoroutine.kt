package browse

import com.app.tgtg.activities.main.fragments.browse.viewmodel.BrowseViewModel
import com.app.tgtg.model.remote.item.LatLngInfo
import com.app.tgtg.model.remote.item.requests.ListItemRequest

import errors.ErrorWithAction

import actions.LocationErrorActions

import holder.ValueHolder

import kotlinx.coroutines.CoroutineScope

import network.ApiClientFactory

import pn.g0_2

/**
 * Fetches the number of items around the last known location.
 */
internal suspend fun countItems(scope: CoroutineScope, viewModel: BrowseViewModel) {
    try {
        if (viewModel.lastLatLng == null) {
            viewModel.lastLatLng = viewModel.locationManager.withCurrentClient()
            // A (0.0, 0.0) fix is treated like no location at all.
            if (viewModel.lastLatLng == LatLngInfo(0.0, 0.0) || viewModel.lastLatLng == null) {
                viewModel.itemsLiveData.l(ValueHolder(ErrorWithAction(LocationErrorActions.onMissingLocation)))
                // Cancelling the scope stops this coroutine at its next suspension point, so the
                // request below is not sent without a location.
                ApiClientFactory.cancelScope(scope)
            }
        }
    } catch (e: Throwable) {
        viewModel.itemsLiveData.l(ValueHolder(ErrorWithAction(LocationErrorActions.onLocationError)))
        ApiClientFactory.cancelScope(scope)
    }
    // Skipped entirely when no location was obtained.
    viewModel.lastLatLng?.let {
        val request = ListItemRequest.Builder()
            .setFilter(viewModel.filtersRepository.countFilter)
            .setUserId(viewModel.userRepository.getUser().userId!!)
            .setLocation(it)
            .setRadius(g0_2.w0())
            .setPage(0)
            .setPageSize(viewModel.pageIndex)
            .build()
        val result = viewModel.itemRepository.fetchItemPage(request)
        if (result.isSuccess) {
            val itemsSize = result.getOrThrow()
            // The fetched count is posted as text; a failure posts an empty string instead.
            viewModel.ratingFlow.i(itemsSize.toString())
        }
        if (result.exceptionOrNull() != null) {
            viewModel.ratingFlow.i("")
        }
    }
}
