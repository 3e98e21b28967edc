/*
 * Sends a removal request for the item's store on behalf of the current user, then calls reload on
 * the view model. The result of the request is not checked.
 */
package app.solbenia

import com.app.tgtg.activities.tabmepage.settings.hiddenstores.HiddenStoresViewModel
import com.app.tgtg.model.remote.solbenia.request.RemoveHiddenStoreRequest
import com.app.tgtg.model.remote.item.response.Item

suspend fun removeHiddenStore(viewModel: HiddenStoresViewModel, item: Item) {
    viewModel.apiService.removeHiddenStore(
        RemoveHiddenStoreRequest(item.store.store_id, viewModel.userRepository.getUser().userId)
    )
    viewModel.reload()
}
