package app.storeview.adapter

import app.location.CurrentLocationContinuation
import com.app.tgtg.activities.storeview.StoreViewModel
import com.app.tgtg.model.remote.item.LatLngInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoadStoreInfoContinuation(
    private val viewModel: StoreViewModel
) : suspend (CoroutineScope) -> Unit {

    /**
     * Every failure, thrown or returned, ends with no store and a status value, so the screen
     * never waits forever.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            // The explicit id wins over the cached store's id; with neither, nothing loads and no
            // state changes.
            val storeId = viewModel.storeId ?: viewModel.store?.store_id ?: return
            val locationManager = viewModel.locationManager
            // Location is fetched off the main thread and only when the client is available.
            val latLngInfo: LatLngInfo? = if (locationManager.client.isAvailable()) {
                val client = locationManager.client
                withContext(Dispatchers.IO, CurrentLocationContinuation(client))
            } else {
                viewModel.mutableFavorite.value = true
                null
            }
            // The favourite flag ends true exactly when no location was obtained, overriding the
            // earlier assignment.
            viewModel.mutableFavorite.value = latLngInfo == null
            val userId = viewModel.userRepository.currentUser().userId
            // Without a signed-in user the store is not requested; status is set so the screen can
            // react.
            if (userId == null) {
                viewModel.mutableStatus.value = StoreViewModel.isFromDeeplink(viewModel)
                return
            }
            val updateStore = viewModel.storeRepository.updateStore(userId, storeId, latLngInfo)
            // Success replaces the store with the fresh copy; failure clears it.
            updateStore.onSuccess {
                viewModel.mutableStore.value = it
            }
            updateStore.onFailure {
                viewModel.mutableStore.value = null
                viewModel.mutableStatus.value = StoreViewModel.isFromDeeplink(viewModel)
            }
        } catch (th: Throwable) {
            viewModel.mutableStore.value = null
            viewModel.mutableStatus.value = StoreViewModel.isFromDeeplink(viewModel)
        }
    }
}
