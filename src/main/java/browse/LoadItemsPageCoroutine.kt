/*
 * Fetches one page of items for a location, radius and page number chosen by the caller. On
 * success it replaces the sort list with the returned items and records the fetch time. On failure
 * it posts the exception as an error and ends the refreshing state.
 */
package browse

import com.app.tgtg.activities.main.fragments.browse.viewmodel.BrowseViewModel
import com.app.tgtg.model.remote.item.LatLngInfo
import com.app.tgtg.model.remote.item.requests.ListItemRequest
import com.app.tgtg.model.remote.item.response.ListItemResponse

import holder.ValueHolder

/**
 * Loads one page of items around the given location.
 */

internal suspend fun loadItemsPage(viewModel: BrowseViewModel, location: LatLngInfo, radius: Double, page: Int) {
    val request = ListItemRequest.Builder()
        .setFilter(viewModel.filtersRepository.current)
        .setUserId(viewModel.userRepository.getUser().userId!!)
        .setLocation(location)
        .setRadius(radius)
        .setPage(page)
        .setPageSize(viewModel.pageIndex)
        .build()

    val result = viewModel.itemRepository.fetchItemList(request)
    if (result.isSuccess) {
        val items = (result.getOrThrow() as ListItemResponse).items
        // Wrapped in a new ArrayList, so the flow holds its own list instead of the response's.
        viewModel.sortFlow.value = ArrayList(items)
        viewModel.lastFetchTime = System.currentTimeMillis()
    }
    if (result.exceptionOrNull() != null) {
        result.exceptionOrNull()?.let { viewModel.errorLiveData.value = ValueHolder(it) }
        viewModel.refreshingLiveData.value = false
    }
}
