/*
 * Refreshes the store shown by StoreViewModel. It resolves the store id and reads the device
 * location on the IO dispatcher. It then asks the store repository for fresh data for the current
 * user and publishes the outcome into the view model's mutable fields. Every failure path clears
 * the store and sets status from StoreViewModel.isFromDeeplink.
 */
package app.storeview.adapter

import app.api.LocationException
import com.app.tgtg.activities.storeview.StoreViewModel
import com.app.tgtg.model.remote.item.LatLngInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoadStoreInfoContinuation(
    private val viewModel: StoreViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            // The explicit storeId wins over the loaded store's id; with neither, the method
            // returns and no state is changed.
            val storeId = viewModel.storeId ?: viewModel.store?.store_id ?: return
            val locationManager = viewModel.locationManager
            // Location is fetched off the main thread; without a place to go from, there is none.
            val latLngInfo: LatLngInfo? = try {
                withContext(Dispatchers.IO) { locationManager.getLatLngInfo() }
            } catch (e: LocationException) {
                viewModel.mutableFavorite.value = true
                null
            }
            // This is true whenever no location was obtained, including after a LocationException.
            viewModel.mutableFavorite.value = latLngInfo == null
            val userId = viewModel.userRepository.currentUser().userId
            // Without a signed-in user id, the repository is never called.
            if (userId == null) {
                viewModel.mutableStatus.value = StoreViewModel.isFromDeeplink(viewModel)
                return
            }
            val updateStore = viewModel.storeRepository.updateStore(userId, storeId, latLngInfo)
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
