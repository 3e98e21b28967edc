package app.solbenia

import com.app.tgtg.activities.tabmepage.settings.hiddenstores.HiddenStoresViewModel
import com.app.tgtg.model.remote.solbenia.request.RemoveHiddenStoreRequest
import com.app.tgtg.model.remote.item.response.Item

suspend fun removeHiddenStore(viewModel: HiddenStoresViewModel, item: Item) {
    // The reload runs only after the removal call returns, so the list reflects the change.
    viewModel.apiService.removeHiddenStore(
        RemoveHiddenStoreRequest(item.store.store_id, viewModel.userRepository.getUser().userId)
    )
    viewModel.reload()
}

/** Removes [item]'s store from the hidden stores, launched in the view model's scope. */
class RemoveHiddenStoreContinuation(
    private val viewModel: HiddenStoresViewModel,
    private val item: Item,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = removeHiddenStore(viewModel, item)
}
