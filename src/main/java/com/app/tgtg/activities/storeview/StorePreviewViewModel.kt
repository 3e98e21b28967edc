package com.app.tgtg.activities.storeview

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.app.tgtg.model.remote.item.LatLngInfo
import com.app.tgtg.model.remote.item.StoreInformation
import tracking.TrackingAction
import app.consent.state.LocationSettingsHelper
import app.repository.StoreRepository
import repository.UserRepository
import tracking.EventTrackingManager

class StorePreviewViewModel(
    val userRepository: UserRepository,
    val storeRepository: StoreRepository,
    private val eventTrackingManager: EventTrackingManager,
    private val locationManager: LocationSettingsHelper,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {

    private val _latLngInfo = MutableLiveData<LatLngInfo?>()
    val latLngInfo: LiveData<LatLngInfo?> = _latLngInfo

    private val _result = MutableLiveData<Any?>()
    val result: LiveData<Any?> = _result

    /**
     * These are read once at construction; later changes to the handle under these keys are not
     * picked up.
     */
    val storeId: String? = savedStateHandle["storeId"]
    val displayType: String? = savedStateHandle["displayType"]
    val fillerType: String? = savedStateHandle["fillerType"]
    val openedFrom: String? = savedStateHandle["openedFrom"]

    /** The store with its bags once loaded (null after a failed load), and the failure. */
    val mutableStoreInformation = MutableLiveData<StoreInformation?>()
    val storeInformation: LiveData<StoreInformation?> = mutableStoreInformation
    val mutableError = MutableLiveData<Throwable?>()
    val error: LiveData<Throwable?> = mutableError

    /** The store whose bags the sheet lists, and where the sheet was opened from. */
    val itemStoreId: String? get() = storeId
    val storeViewSource: String? get() = openedFrom

    val userId: String? get() = userRepository.getUser().userId

    fun trackScreen(screen: TrackingAction) = eventTrackingManager.track(screen)

    // Returns null when location is unavailable or the lookup fails
    suspend fun fetchLatLngInfo(): LatLngInfo? {
        // Without a place to go from (no selected place, location off) the lookup throws.
        return try {
            locationManager.getLatLngInfo()
        } catch (e: Throwable) {
            null
        }
    }
}
