/*
 * Asks the API to unlock a hidden store for the current user and posts true or false to
 * unlockResult.
 */
package app.solbenia

import com.app.tgtg.activities.tabmepage.settings.hiddenstores.HiddenStoresViewModel
import com.app.tgtg.model.remote.solbenia.request.UnlockHiddenStoreRequest
import com.app.tgtg.model.remote.solbenia.response.UnlockHiddenStoreResponse

suspend fun unlockHiddenStore(viewModel: HiddenStoresViewModel, storeId: String) {
    val userId = viewModel.userRepository.getUser().userId
    val result = viewModel.apiService.unlockHiddenStore(UnlockHiddenStoreRequest(storeId, userId))
    // A successful call posts true only when the state is OK or ALREADY_UNLOCKED, ignoring case. A
    // missing response or state posts false. lastFetchTime is then reset to 0 regardless of the
    // state.
    if (result.isSuccess) {
        val response = result.getOrNull() as UnlockHiddenStoreResponse?
        val state = response?.state
        val success = state.equals("OK", ignoreCase = true) ||
                      state.equals("ALREADY_UNLOCKED", ignoreCase = true)
        viewModel.unlockResult.postEvent(success)
        viewModel.apiService.lastFetchTime = 0L
    }
    if (result.exceptionOrNull() != null) {
        viewModel.unlockResult.postEvent(false)
    }
}
