package com.app.tgtg.activities.main.fragments.favorites

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import repository.DiscoverRepository
import app.repository.FlowHolder
import app.repository.ImpressionTracker
import repository.UserRepository

import app.evdebex.FavouriteWidgetRepository

import app.api2.TgtgApi

import tracking.EventTrackingManager

class FragmentFavoritesViewModel(
    val itemRepository: DiscoverRepository,
    favoritesRepository: FlowHolder,
    val apiService: TgtgApi,
    val eventRepository: ImpressionTracker,
    val userRepository: UserRepository,
    val eventTrackingManager: EventTrackingManager,
    val favouriteWidgetRepository: FavouriteWidgetRepository,
) : ViewModel() {
    /**
     * page, isLoadingPage and hasMorePages are plain fields kept by the caller. Nothing here
     * changes them.
     */
    var page: Int = 0

    var isLoadingPage: Boolean = false

    var hasMorePages: Boolean = false

    /**
     * Exposes the repository's sink directly instead of a copy held by this model.
     */
    val favorites = favoritesRepository.sink
    val itemsState: MutableLiveData<Any> = MutableLiveData()
    /**
     * Starts as false, so observers get a value at once instead of waiting for the first load.
     */
    val loading: MutableLiveData<Boolean> = MutableLiveData<Boolean>().apply { l(false) }
    val error: MutableLiveData<Any> = MutableLiveData()
    val message: MutableLiveData<Any> = MutableLiveData()
    val paging: MutableLiveData<Any> = MutableLiveData()

    val pageSize: Int = 50

    val prefetchDistance: Int = 10

}
