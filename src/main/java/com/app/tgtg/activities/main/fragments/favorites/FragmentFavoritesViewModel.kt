package com.app.tgtg.activities.main.fragments.favorites

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.consent.state.AppSettings2
import com.app.tgtg.model.remote.item.response.Item
import kotlinx.coroutines.launch

import repository.ItemRepository as DiscoverRepository
import app.repository.FlowHolder
import app.repository.ImpressionTracker
import repository.UserRepository

import app.evdebex.FavouriteWidgetRepository

import app.api2.TgtgApi

import holder.ValueHolder
import tracking.EventParam
import tracking.EventTrackingManager
import tracking.TrackingAction

class FragmentFavoritesViewModel(
    val itemRepository: DiscoverRepository,
    favoritesRepository: FlowHolder,
    val apiService: TgtgApi,
    val impressionTracker: ImpressionTracker,
    val userRepository: UserRepository,
    val eventTrackingManager: EventTrackingManager,
    val favouriteWidgetRepository: FavouriteWidgetRepository,
) : ViewModel() {
    /**
     * page, isLoading, isLastPage and isLoadingPage are plain fields kept by the caller (the
     * favourites screen and its page loader).
     */
    var page: Int = 0

    var isLoading: Boolean = false

    var isLoadingPage: Boolean = false

    var isLastPage: Boolean = false

    /**
     * Exposes the repository's sink directly instead of a copy held by this model: the ids of the
     * user's favourites as the server last took them.
     */
    val favoriteIdsFlow = favoritesRepository.sink
    /** Each loaded page of favourites, as list rows in a one-shot holder. */
    val favorites: MutableLiveData<ValueHolder> = MutableLiveData()
    /**
     * Starts as false, so observers get a value at once instead of waiting for the first load.
     */
    val loading: MutableLiveData<Boolean> = MutableLiveData<Boolean>().apply { value = false }
    val error: MutableLiveData<ValueHolder> = MutableLiveData()
    val hasItemsForSale: MutableLiveData<Boolean> = MutableLiveData()
    val title: MutableLiveData<String> = MutableLiveData()

    val pageSize: Int = 50

    val prefetchDistance: Int = 10

    fun sendEvent(action: TrackingAction, params: Map<EventParam, Any?>) {
        eventTrackingManager.trackEvent(action, params)
    }

    /**
     * Sends the item's favourite mark, already changed on screen, to the server; once it is taken
     * the other lists and the favourites widget are told to refresh.
     */
    fun updateFavoriteState(item: Item) {
        viewModelScope.launch {
            if (itemRepository.setFavorite(item, item.favorite).isSuccess) {
                AppSettings2.setFavoritesChanged(true)
                favouriteWidgetRepository.refresh()
            }
        }
    }
}
