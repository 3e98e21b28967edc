package com.app.tgtg.activities.storeview

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.storeview.adapter.LoadStoreInfoContinuation
import com.app.tgtg.model.remote.item.StoreInformation
import app.consent.state.LocationSettingsHelper
import app.repository.StoreRepository
import repository.UserRepository
import kotlinx.coroutines.launch
import tracking.EventTrackingManager

class StoreViewModel(
    val userRepository: UserRepository,
    val storeRepository: StoreRepository,
    private val eventTrackingManager: EventTrackingManager,
    val locationManager: LocationSettingsHelper,
    val savedStateHandle: SavedStateHandle,
) : ViewModel() {

    /**
     * A getter, so the handle is read on every access; a missing key counts as false.
     */
    private val fromDeeplink: Boolean
        get() = savedStateHandle.get<Boolean>("from_deeplink") ?: false
    val mutableStore = MutableLiveData<StoreInformation?>()
    val storeInfo: LiveData<StoreInformation?> = mutableStore

    /** Set when the store could not be loaded: whether the screen was opened from a link. */
    val mutableStatus = MutableLiveData<Any?>()
    val status: LiveData<Any?> = mutableStatus

    /** Whether the store was loaded without the user's place (no distance to show). */
    val mutableFavorite = MutableLiveData<Any?>()
    val favorite: LiveData<Any?> = mutableFavorite

    /**
     * Both the full store and its id are optional arguments, and either or both may be null.
     */
    val store: StoreInformation? = savedStateHandle["store"]
    val storeId: String? = savedStateHandle["store_id"]

    /** Loads the store, its items and the distance to it, for the signed-in user. */
    fun loadStore() {
        viewModelScope.launch { LoadStoreInfoContinuation(this@StoreViewModel).invoke(this) }
    }

    companion object {
        fun isFromDeeplink(viewModel: StoreViewModel): Boolean = viewModel.fromDeeplink
    }
}
