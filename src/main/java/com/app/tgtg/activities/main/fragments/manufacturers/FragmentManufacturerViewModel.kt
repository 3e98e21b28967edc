/*
 * Loads manufacturer items one page at a time and publishes them, loading flags and errors through
 * LiveData for a screen to observe. loadNextPage is the entry point: it decides whether another
 * page may be fetched and then runs loadItems on the IO dispatcher. loadItems requests a page for
 * the user's country, converts the response into list rows, and updates isLastPage. Every attempt,
 * whether it succeeds, fails or throws, ends by clearing the loading state. A load of the first
 * page also records one screen-view event carrying stock availability.
 */
package com.app.tgtg.activities.main.fragments.manufacturers

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.ApiService
import app.consent.state.LocationSettingsHelper
import app.manufacturer.details.PagingManufacturerAdapter
import repository.DiscoverRepository
import app.repository.ImpressionTracker
import repository.UserRepository
import holder.ValueHolder
import tracking.EventParam
import tracking.EventTrackingManager
import tracking.TrackingAction
import app.ui.FeatureVariantProvider
import app.paging.ui.ListItem
import app.paging.ui.ItemType2 as ListItemType
import app.feedback.reasons.GenericError
import app.feedback.reasons.NetworkError
import com.app.tgtg.model.remote.item.response.Item
import com.app.tgtg.model.remote.item.response.ItemState
import com.app.tgtg.model.remote.manufacturer.request.ManufacturerItemsRequest
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.net.UnknownHostException

@HiltViewModel
class FragmentManufacturerViewModel
@Inject
constructor(
    private val itemRepository: DiscoverRepository,
    private val userRepository: UserRepository,
    val locationManager: LocationSettingsHelper,
    val eventTrackingManager: EventTrackingManager,
    val eventRepository: ImpressionTracker,
    val apiService: ApiService,
    experimentManager: FeatureVariantProvider,
) : ViewModel() {

    // firstPage marks the load that triggers screen tracking; pageSize is both the requested size
    // and the short-page threshold.
    val firstPage = 1
    // Read by both last-page checks; those compare this property, not the page argument of the
    // load.
    var page = 0
    val pageSize = 50
    val maxPages = 10

    val itemsLiveData = MutableLiveData<ValueHolder>()
    val loadingLiveData = MutableLiveData<Boolean>()
    val errorLiveData = MutableLiveData<ValueHolder>()
    val stateLiveData = MutableLiveData<ValueHolder>()

    // Set true when loadNextPage starts and false once the load attempt ends, including when the
    // guard skips it.
    var isLoading = false
    var isLastPage = false
    // Sent with the next screen-view event and then cleared, so it rides on one event only.
    var openedFrom: String? = null

    suspend fun loadItems(
        page: Int,
        adapter: PagingManufacturerAdapter,
    ) {
        // Runs before any request, so the adapter is told a load started even when it then fails.
        adapter.onLoadStarted()

        // Stays empty when the call fails, so the first-page stock check then reports no stock.
        var itemz: List<Item> = emptyList()
        try {
            // A failure fetching the user skips the request and is reported by the catch below.
            val countryIso = userRepository.getUser().countryIso
            val pageSize: Int = pageSize

            val request = ManufacturerItemsRequest(countryIso, pageSize, page)
            apiService.listManufacturerItems(request)
                .onSuccess { response ->
                    val items = response.manufacturerItems

                    // isLastPage is true when the page came back short or the page counter is past
                    // maxPages; a null list throws here and lands in the outer catch.
                    isLastPage = items?.size!! < pageSize || this.page > maxPages

                    // Rebuilds each response entry as an Item, passing null for two positional
                    // parameters.
                    itemz =
                        items.map { item ->
                            Item(
                                displayName = item.displayName,
                                null,
                                distance = item.distance,
                                information = item.information,
                                itemsAvailable = item.itemsAvailable,
                                itemIsNew = item.itemIsNew,
                                null,
                                pickupLocation = item.pickupLocation,
                                purchaseEnd = item.purchaseEnd,
                                soldOutAt = item.soldOutAt,
                                store = item.store,
                                favorite = item.favorite,
                                sharingUrl = item.sharingUrl,
                                userPurchaseLimit = item.userPurchaseLimit,
                                nextSalesWindowPurchaseStart = item.nextSalesWindowPurchaseStart,
                            )
                        }
                    val list: List<ListItem> =
                        itemz.map { item -> ListItem(item, ListItemType.BASE_ITEM) }

                    itemsLiveData.postValue(ValueHolder(list))
                }
                .onFailure { throwable ->
                    val errorValue: ValueHolder =
                        if (throwable is UnknownHostException) {
                            ValueHolder(NetworkError)
                        } else {
                            ValueHolder(GenericError)
                        }
                    errorLiveData.postValue(errorValue)
                }

            // Runs after either callback; the catch repeats this reset for exceptions thrown on
            // the way.
            isLoading = false
            loadingLiveData.postValue(false)

            // Compares the argument, so only a load of page 1 sends the screen-view event.
            if (page == firstPage) {
                // An item counts as in stock unless it is sold out, sales ended or inactive today;
                // otherwise it needs itemsAvailable above zero, so one active item with 2 left
                // makes hasData true.
                val hasData: Boolean =
                    itemz.any { item ->
                        when (item.itemState) {
                            ItemState.SOLD_OUT -> false
                            ItemState.SALES_ENDED -> false
                            ItemState.INACTIVE_TODAY -> false
                            else -> item.itemsAvailable > 0
                        }
                    }
                trackScreenView(hasData = hasData)
            }
        } catch (throwable: Throwable) {
            isLoading = false
            loadingLiveData.postValue(false)
            val errorValue: ValueHolder =
                if (throwable is UnknownHostException) {
                    ValueHolder(NetworkError)
                } else {
                    ValueHolder(GenericError)
                }
            errorLiveData.postValue(errorValue)
        }
    }

    fun trackScreenView(
        hasData: Boolean,
    ) {
        // The event always marks the parcel info as shown; only stock and the entry point vary.
        val action = TrackingAction.SCREEN_DELIVERY
        val pairs = arrayOf(
            EventParam.ABOUT_MAGIC_PARCEL_SHOWN to true,
            EventParam.HAS_STOCK to hasData,
            EventParam.OPENED_FROM to openedFrom,
        )
        val eventParams: Map<EventParam, Any?> = mapOf(*pairs)
        eventTrackingManager.trackEvent(action, eventParams)
        openedFrom = null
    }

    fun loadNextPage(page: Int, adapter: PagingManufacturerAdapter) {
        // Set before the guard, so a skipped call still passes through the loading state and
        // resets it.
        this.isLoading = true
        // Past the first page with the last page already reached: nothing more to load
        if (this.page > this.firstPage && this.isLastPage) {
            this.isLoading = false
        } else {
            this.loadingLiveData.postValue(true)
            // The work runs off the main thread, which is why loadItems updates LiveData with
            // postValue.
            viewModelScope.launch(Dispatchers.IO) {
                loadItems(page, adapter)
            }
        }
    }
}
