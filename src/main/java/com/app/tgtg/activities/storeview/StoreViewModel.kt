package com.app.tgtg.activities.storeview

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.app.tgtg.model.remote.item.StoreInformation
import app.consent.state.LocationSettingsHelper
import app.repository.StoreRepository
import repository.UserRepository
import tracking.EventTrackingManager

class StoreViewModel(
    private val userRepository: UserRepository,
    private val storeRepository: StoreRepository,
    private val eventTrackingManager: EventTrackingManager,
    private val locationManager: LocationSettingsHelper,
    private val savedStateHandle: SavedStateHandle,
) : ViewModel() {

    /**
     * A getter, so the handle is read on every access; a missing key counts as false.
     */
    private val fromDeeplink: Boolean
        get() = savedStateHandle.get<Boolean>("from_deeplink") ?: false
    private val _storeInfo = MutableLiveData<StoreInformation?>()
    val storeInfo: LiveData<StoreInformation?> = _storeInfo

    private val _status = MutableLiveData<Any?>()
    val status: LiveData<Any?> = _status

    private val _favorite = MutableLiveData<Any?>()
    val favorite: LiveData<Any?> = _favorite

    /**
     * Both the full store and its id are optional arguments, and either or both may be null.
     */
    val store: StoreInformation? = savedStateHandle["store"]
    val storeId: String? = savedStateHandle["store_id"]
}
