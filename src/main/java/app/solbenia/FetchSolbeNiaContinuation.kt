/*
 * Requests the current user's hidden-only item list and, on success, publishes the returned items
 * to the view model's storeItems. A failed result leaves storeItems as it was.
 */
package app.solbenia

import com.app.tgtg.activities.tabmepage.settings.hiddenstores.HiddenStoresViewModel
import com.app.tgtg.model.remote.item.LatLngInfo
import com.app.tgtg.model.remote.item.requests.ListItemRequest
import com.app.tgtg.model.remote.item.response.ListItemResponse

suspend fun fetchSolbeNia(viewModel: HiddenStoresViewModel) {
    val apiService = viewModel.apiService
    // The !! on userId throws before any request is sent if the current user has no id.
    val request = ListItemRequest.Builder()
        .setUserId(viewModel.userRepository.getUser().userId!!)
        .setLocation(LatLngInfo(0.0, 0.0))
        .setHiddenOnly(true)
        .build()
    val result = apiService.fetchItemList(request)
    if (result.isSuccess) {
        val response = result.getOrThrow() as ListItemResponse
        viewModel.storeItems.value = response.items
    }
}
