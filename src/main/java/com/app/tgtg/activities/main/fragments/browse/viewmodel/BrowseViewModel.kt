package com.app.tgtg.activities.main.fragments.browse.viewmodel

import app.search.results.SearchResultSize
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import browse.changeFavorite
import browse.countItems
import browse.loadNearbyItems
import com.app.tgtg.model.remote.item.LatLngInfo
import com.app.tgtg.model.remote.item.response.Item
import app.consent.state.ConsentValueHolder
import app.consent.state.LocationSettingsHelper
import app.ui.FeatureVariantProvider
import browse.LazyInitializer
import app.browse3.BrowseListItem as ContactUsSpinnerType
import logging.Logger3
import repository.ItemRepository as DiscoverRepository
import repository.FavoritesRepository
import app.repository.ImpressionTracker
import repository.UserRepository
import tracking.EventParam
import tracking.EventTrackingManager
import tracking.TrackingAction
import app.evdebex.FavouriteWidgetRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import browse.loadItemsPage
import tracking.BucketImpression

class BrowseViewModel(
    val itemRepository: DiscoverRepository,
    val eventTrackingManager: EventTrackingManager,
    val locationManager: LocationSettingsHelper,
    val impressionTracker: ImpressionTracker,
    val filtersRepository: ConsentValueHolder,
    val userRepository: UserRepository,
    val abTestManager: FeatureVariantProvider,
    favoritesRepository: FavoritesRepository,
    val favouriteWidgetRepository: FavouriteWidgetRepository,
) : ViewModel() {
    /**
     * Each source is created lazily from its factory on first use.
     */
    // The list rows within the radius, the rows of the widened radius, whether both are empty,
    // the map's items and the item count of the filters.
    val searchFlow by lazy { LazyInitializer.Factory2.newLiveData() }
    val filterFlow by lazy { LazyInitializer.Factory3.newLiveData() }
    val favouriteFlow by lazy { LazyInitializer.Factory4.newLiveData() }
    val sortFlow by lazy { LazyInitializer.Factory5.newLiveData() }
    val itemsCount = lazy { LazyInitializer.Factory6.newLiveData() }

    /**
     * Loading, refreshing and empty start as false rather than unset, so observers get a defined
     * first value.
     */
    val loadingLiveData = MutableLiveData<Boolean>().also { it.value = false }
    val refreshingLiveData = MutableLiveData<Boolean>().also { it.value = false }
    val itemsLiveData = MutableLiveData<Any?>()
    val errorLiveData = MutableLiveData<Any?>()
    val navigationLiveData = MutableLiveData<Any?>()
    val resultLiveData = MutableLiveData<Any?>()
    val emptyLiveData = MutableLiveData<Boolean>().also { it.value = false }

    val favoritesState = favoritesRepository.sink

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

    /** The map page's items (sortFlow) and its loading flag. */
    val mapItems get() = sortFlow
    val isLoading get() = loadingLiveData

    /** Whether the map's row list is hidden; it starts hidden until a marker is tapped. */
    val listHidden = MutableLiveData<Boolean>().also { it.value = true }

    /** The map's camera and tap events (started moving, stopped, tapped, came to rest). */
    val cameraMoveEvents = MutableLiveData<Boolean>()
    val cameraStopEvents = MutableLiveData<Boolean>()
    val mapClickEvents = MutableLiveData<Boolean>()
    val cameraIdleEvents = MutableLiveData<Boolean>()

    /** Set when the filters change: the list or the map page reloads when it is next shown. */
    var shouldRefreshList = false
    var shouldRefreshMap = false

    /** Loads the map's items around [location] within [radius] into sortFlow. */
    fun fetchMapItems(location: LatLngInfo, radius: Double) {
        loadingLiveData.value = true
        viewModelScope.launch { loadItemsPage(this@BrowseViewModel, location, radius, 1) }
    }

    /** Stores an item the browse list showed as an impression. */
    fun addImpression(impression: BucketImpression) = impressionTracker.trackImpression(impression)

    /**
     * pageIndex is stored before launch so the coroutine sees the requested page. Loading is
     * flagged true up front and is left for the coroutine to reset.
     */
    fun fetchListItems(distance: Double, offset: Int, index: Int) {
        Logger3.instance.debug("fetchListItems $offset")
        loadingLiveData.value = true
        pageIndex = index
        // A new first page supersedes the load still running, so its late answer can't replace the newer list.
        if (offset == 1) listLoad?.cancel()
        listLoad = viewModelScope.launch { loadNearbyItems(this, this@BrowseViewModel, offset, distance) }
    }

    private var listLoad: Job? = null

    /** The number of items the filters find around the location, into itemsCount. */
    suspend fun loadItemsCount() = coroutineScope { countItems(this, this@BrowseViewModel) }

    fun trackEvent(event: TrackingAction, extras: Map<EventParam, Any?>?) {
        eventTrackingManager.track(event, extras)
    }

    /**
     * Search and filter flags are read from the current filter state at call time, alongside the
     * result state's value.
     */
    fun trackResultScreen(trackEventResultState: String) {
        eventTrackingManager.track(
            TrackingAction.SCREEN_RESULTS,
            mapOf(
                Pair(EventParam.HAS_SEARCH, filtersRepository.current.hasSearch()),
                Pair(EventParam.HAS_FILTER, filtersRepository.current.hasActiveFilters()),
                Pair(EventParam.STATE, trackEventResultState)
            )
        )
    }

    /** The search list's result size, tracked as the results screen's state. */
    fun setResultSize(size: SearchResultSize) = trackResultScreen(size.trackingState)

    companion object {
        // Wraps each item into a list entry bound to the given view model
        @JvmStatic
        fun toListItems(model: BrowseViewModel, list: List<Item>?): ArrayList<ContactUsSpinnerType> {
            val result = ArrayList<ContactUsSpinnerType>()
            if (!list.isNullOrEmpty()) {
                for (item in list) {
                    result.add(ContactUsSpinnerType(item) { model.changeFavorite(it as Item) })
                }
            }
            return result
        }
    }
}
