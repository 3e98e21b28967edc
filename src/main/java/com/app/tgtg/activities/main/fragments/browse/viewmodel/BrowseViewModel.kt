package com.app.tgtg.activities.main.fragments.browse.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import browsing.BrowseSourceFactories
import browse.ChangeFavoriteFunction
import browse.LoadNearbyItemsCoroutine
import browsing.ResultState
import collection.MapFactory
import com.app.tgtg.model.remote.item.LatLngInfo
import com.app.tgtg.model.remote.item.response.Item
import com.google.android.gms.internal.measurement.k3_2
import app.consent.state.ConsentValueHolder
import common.CoroutineLauncher
import app.consent.state.LocationSettingsHelper
import app.ui.FeatureVariantProvider
import browse.LazyInitializer
import listitems.ContactUsSpinnerType
import logging.Logger3
import repository.DiscoverRepository
import repository.FavoritesRepository
import app.repository.ImpressionTracker
import repository.UserRepository
import tracking.EventParam
import tracking.EventTrackingManager
import tracking.TrackingAction
import app.evdebex.FavouriteWidgetRepository

class BrowseViewModel(
    private val itemRepository: DiscoverRepository,
    private val eventTrackingManager: EventTrackingManager,
    private val locationManager: LocationSettingsHelper,
    private val eventRepository: ImpressionTracker,
    private val filtersRepository: ConsentValueHolder,
    private val userRepository: UserRepository,
    private val experimentManager: FeatureVariantProvider,
    favoritesRepository: FavoritesRepository,
    private val favouriteWidgetRepository: FavouriteWidgetRepository,
) : ViewModel() {
    /**
     * Each source is created lazily from its factory on first use.
     */
    val listSource = LazyInitializer.create(BrowseSourceFactories.LIST)
    val mapSource = LazyInitializer.create(BrowseSourceFactories.MAP)
    val bucketSource = LazyInitializer.create(BrowseSourceFactories.BUCKET)
    val filterSource = LazyInitializer.create(BrowseSourceFactories.FILTER)
    val searchSource = LazyInitializer.create(BrowseSourceFactories.SEARCH)

    /**
     * Loading, refreshing and empty start as false rather than unset, so observers get a defined
     * first value.
     */
    val loadingLiveData = MutableLiveData<Boolean>().also { it.l(false) }
    val refreshingLiveData = MutableLiveData<Boolean>().also { it.l(false) }
    val itemsLiveData = MutableLiveData<Any?>()
    val errorLiveData = MutableLiveData<Any?>()
    val navigationLiveData = MutableLiveData<Any?>()
    val resultLiveData = MutableLiveData<Any?>()
    val emptyLiveData = MutableLiveData<Boolean>().also { it.l(false) }

    val favoritesState = favoritesRepository.favoritesState

    var hasLoaded = false
    var isRefreshing = false
    var pageIndex = 0

    // Last fetch time in milliseconds
    var lastFetchTime: Long = 0
    // Base refresh interval (in milliseconds)
    private val refreshIntervalMillis = 60 * 1000 // 1 min

    // Function to check if data should be refreshed
    fun shouldRefresh(): Boolean {
        // 0 means never fetched. Otherwise a refresh is due once twice the interval has passed,
        // i.e. 120000 ms.
        return lastFetchTime == 0L || (System.currentTimeMillis() - lastFetchTime) >= refreshIntervalMillis * 2
    }

    // Last page latitude and longitude
    var lastLatLng: LatLngInfo? = null

    /**
     * pageIndex is stored before launch so the coroutine sees the requested page. Loading is
     * flagged true up front and is left for the coroutine to reset.
     */
    fun fetchListItems(distance: Double, offset: Int, index: Int) {
        Logger3.instance.debug("fetchListItems $offset")
        loadingLiveData.i(true)
        pageIndex = index
        CoroutineLauncher.launch(k3_2.F(this), null, null, LoadNearbyItemsCoroutine(offset, this, distance, null), 3)
    }

    fun trackEvent(event: TrackingAction, extras: Map<EventParam, Any?>?) {
        eventTrackingManager.track(event, extras)
    }

    /**
     * Search and filter flags are read from the current filter state at call time, alongside the
     * result state's value.
     */
    fun trackResultScreen(trackEventResultState: ResultState) {
        eventTrackingManager.track(
            TrackingAction.SCREEN_RESULTS,
            MapFactory.mapOf(
                Pair(EventParam.HAS_SEARCH, filtersRepository.state.hasSearch()),
                Pair(EventParam.HAS_FILTER, filtersRepository.state.hasFilter()),
                Pair(EventParam.STATE, trackEventResultState.value)
            )
        )
    }

    companion object {
        // Wraps each item into a list entry bound to the given view model
        @JvmStatic
        fun toListItems(model: BrowseViewModel, list: List<Item>?): ArrayList<ContactUsSpinnerType> {
            val result = ArrayList<ContactUsSpinnerType>()
            if (!list.isNullOrEmpty()) {
                for (item in list) {
                    result.add(ContactUsSpinnerType(item, ChangeFavoriteFunction(model)))
                }
            }
            return result
        }
    }
}
