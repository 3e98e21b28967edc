/*
 * Loads the item for the view model's item id and writes the outcome into the view model's state.
 * On success it stores the item, adjusts tracking flags near the purchase end and marks the screen
 * available. It then starts favourite and availability tracking and, half a second later, fetches
 * the available count. A failed result and a thrown exception end the same way: loading is
 * cleared, coroutine cancellation is rethrown, and an error is flagged only when a deeplink_id is
 * saved.
 */
package app.itemview

import android.os.Handler
import android.os.Looper
import app.ui.TimeUtil
import com.app.tgtg.activities.itemview.ItemViewViewModel
import com.app.tgtg.model.remote.item.LatLngInfo
import com.app.tgtg.model.remote.item.response.Item
import androidx.lifecycle.viewModelScope
import java.util.concurrent.CancellationException
import kotlinx.coroutines.launch

class ItemViewLoader(private val model: ItemViewViewModel) {
    suspend fun load() {
        val vm = model
        try {
            // Without an item id, the load returns and nothing changes.
            val id = vm.vmItemId ?: return
            val loc: LatLngInfo = vm.locationManager.getLatLngInfo()
            vm.itemRepository.getItem(id, loc).onSuccess { item ->
                vm.itemRepository.updateFavorite(item)
                item?.let {
                    vm._item.value = it
                    // Less than an hour left until the purchase end
                    if (TimeUtil.timeUntil(it.purchaseEnd) < 3600000L && TimeUtil.timeUntil(it.purchaseEnd) > 0L) {
                        vm.isTrackRemaining = false
                        vm.isFavSoldOutTrack = true
                    }
                }
                vm.isFinished = true
                vm._isItemAvailable.value = true
                val current = vm.currentItem
                // currentItem must hold a value by now; a null here throws and is caught below as
                // a load error. A full item (not a basic listing entry) keeps its favourite mark.
                if (current.value!! is Item) {
                    // Launched as a separate coroutine, so the load does not wait for the
                    // favourite lookup.
                    vm.viewModelScope.launch {
                        vm.updateFavoriteInitialValue(vm.getItem().information.itemId)
                    }
                    model.trackAvailability(current.value!! as Item, false)
                } else {
                    vm._isLoading.value = false
                    model.trackAvailability(current.value!! as Item, true)
                }
                // Posted to the main looper, so it runs 500 ms later independently of this
                // coroutine.
                Handler(Looper.getMainLooper()).postDelayed({ model.fetchAvailableCount(true) }, 500)
            }.onFailure { error: Throwable ->
                vm._isLoading.value = false
                // Cancellation is rethrown so the calling coroutine stops instead of showing an
                // error.
                if (error is CancellationException) throw error
                vm._error.value = vm.savedStateHandle.get<String>("deeplink_id") != null
            }
        } catch (e: Throwable) {
            vm._isLoading.value = false
            if (e is CancellationException) throw e
            vm._error.value = vm.savedStateHandle.get<String>("deeplink_id") != null
        }
    }
}
