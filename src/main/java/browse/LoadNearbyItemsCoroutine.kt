/*
 * Loads a page of items near the user and splits them between two lists in the view model. Page 1,
 * or any page while no location is cached, asks the location manager again; later pages reuse the
 * cached location. The request asks for a wider radius when too few items are found. Items inside
 * the original radius and items from the widened search go to separate flows. Failures are mapped
 * to error types posted on itemsLiveData, and the loading flag is cleared on success, on failure
 * and on location errors.
 */
package browse

import com.app.tgtg.activities.main.fragments.browse.viewmodel.BrowseViewModel
import com.app.tgtg.model.remote.item.LatLngInfo
import com.app.tgtg.model.remote.item.requests.ListItemRequest
import com.app.tgtg.model.remote.item.response.ListItemResponse

import app.api.LocationException as ApiException

import errors.ApiError
import errors.ErrorWithAction
import errors.GenericError
import errors.NoConnectionError
import errors.NoLocationError

import app.consent.state.AppSettings2

import holder.ValueHolder

import kotlinx.coroutines.CoroutineScope

import kotlinx.coroutines.cancel

import java.net.UnknownHostException

internal suspend fun loadNearbyItems(scope: CoroutineScope, viewModel: BrowseViewModel, page: Int, radius: Double) {
    try {
        // Page 1 always takes a new location reading, so a fresh search does not start from a
        // stale position.
        if (page == 1 || viewModel.lastLatLng == null) {
            viewModel.lastLatLng = viewModel.locationManager.getLatLngInfo()
            if (viewModel.lastLatLng == LatLngInfo(0.0, 0.0) || viewModel.lastLatLng == null) {
                viewModel.itemsLiveData.postValue(ValueHolder(ErrorWithAction(LazyInitializer.Factory0)))
                viewModel.loadingLiveData.postValue(false)
                viewModel.lastLatLng = null
                scope.cancel()
                return
            }
        }
        val request = ListItemRequest.Builder()
            .setFilter(viewModel.filtersRepository.current)
            .setUserId(viewModel.userRepository.getUser().userId!!)
            .setLocation(viewModel.lastLatLng!!)
            .setRadius(radius)
            .setPage(page)
            .setPageSize(viewModel.pageIndex)
            .setExpandRadiusIfNotEnoughItems(true)
            .build()
        val result = viewModel.itemRepository.fetchItemList(request)
        if (result.isSuccess) {
            val userItemsList = result.getOrThrow() as ListItemResponse
            // favouriteFlow becomes true only when both the normal list and the expanded-radius
            // list come back empty.
            if (userItemsList.items.isEmpty() && userItemsList.itemsExpandedRadius.isEmpty()) {
                viewModel.favouriteFlow.value = true
            } else {
                viewModel.favouriteFlow.value = false
            }
            viewModel.searchFlow.value = BrowseViewModel.toListItems(viewModel, userItemsList.items)
            viewModel.filterFlow.value = BrowseViewModel.toListItems(viewModel, userItemsList.itemsExpandedRadius)
            viewModel.loadingLiveData.value = false
        }
        if (result.exceptionOrNull() != null) {
            val errorCode = when {
                // An UnknownHostException, thrown when the host name cannot be resolved, is
                // reported as NoConnectionError; every other failure becomes GenericError.
                result.exceptionOrNull() is UnknownHostException -> NoConnectionError
                else -> GenericError
            }
            viewModel.itemsLiveData.postValue(ValueHolder(errorCode))
            viewModel.loadingLiveData.value = false
        }
    } catch (e: Throwable) {
        // Only ApiException is mapped to an error here; any other throwable just clears the
        // loading flag below.
        when (e) {
            is ApiException -> {
                val errorCode = when {
                    e.isPermissionMissing -> ApiError
                    // The stored location name is compared with this text ignoring case.
                    AppSettings2.getSelectedLocationName()
                        .equals("No selected location", true) -> NoLocationError
                    else -> ErrorWithAction(LazyInitializer.Factory1)
                }
                viewModel.itemsLiveData.postValue(ValueHolder(errorCode))
            }
        }
        viewModel.loadingLiveData.postValue(false)
    }
}
