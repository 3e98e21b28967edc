package com.app.tgtg.activities.itemview

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.charity.CharityRepository
import app.consent.state.LocationSettingsHelper
import app.evdebex.FavouriteWidgetRepository
import app.itemview.ItemViewLoader
import app.repository.DiscoverRepository
import app.repository.ImpressionTracker
import app.repository.UserRepository
import app.ui.FeatureFlag
import app.ui.FeatureVariantProvider
import app.ui.ImageLoader
import app.ui.TimeUtil
import com.app.tgtg.model.remote.item.response.BasicItem
import com.app.tgtg.model.remote.item.response.Item
import kotlinx.coroutines.launch
import tracking.BucketImpression
import tracking.EventParam
import tracking.EventTrackingManager
import tracking.TrackingAction

/**
 * One surprise bag's page: the item (by "item_id", or "deeplink_id" when opened from a link) as
 * the server gives it for the user's place, its favourite mark, and whether it can be reserved.
 */
class ItemViewViewModel(
    val discoverRepository: DiscoverRepository,
    val repository: UserRepository,
    val tracking: EventTrackingManager,
    val savedStateHandle: SavedStateHandle,
    val locationSettingsHelper: LocationSettingsHelper,
    val impressionTracker: ImpressionTracker,
    val imageLoader: ImageLoader,
    val favouriteWidgetRepository: FavouriteWidgetRepository,
    val charityRepository: CharityRepository,
    val featureVariantProvider: FeatureVariantProvider,
) : ViewModel() {

    val itemRepository: DiscoverRepository get() = discoverRepository
    val locationManager: LocationSettingsHelper get() = locationSettingsHelper

    /** The item to show; the screen passes it, or only its id. */
    val vmItemId: String? = savedStateHandle["item_id"]
        ?: savedStateHandle.get<Item>("item")?.information?.itemId
        ?: savedStateHandle["deeplink_id"]

    val _item = MutableLiveData<Item>().also { live -> savedStateHandle.get<Item>("item")?.let { live.value = it } }
    val item: LiveData<Item> = _item
    val currentItem: LiveData<out BasicItem> = _item

    val _isLoading = MutableLiveData(false)
    val isLoading: LiveData<Boolean> = _isLoading

    /** True once the item was found and can be shown. */
    val _isItemAvailable = MutableLiveData<Boolean>()

    /** A failed load; true when the item came from a link (the screen then says it is gone). */
    val _error = MutableLiveData<Boolean>()

    /** The loaded item's favourite mark when the page opened, to tell later whether it changed. */
    var initialFavorite: Boolean? = null

    /** The download of the item's attachment (a charity item's document) being waited for. */
    var pendingTimestamp: Long? = null

    /** The file name the attachment is saved under. */
    var attachmentName: String? = null

    var isFinished = false
    var isTrackRemaining = true
    var isFavSoldOutTrack = false
    var lowStockLabelShown = false
    var expanded = false

    /** The "few left" nudge: on while a few are left of an item that can be reserved. */
    val fomoEnabled: Boolean
        get() = _item.value?.let { it.itemsAvailable in 1..4 && !isReservationBlocked() } ?: false

    fun getItem(): Item = _item.value!!

    /** Loads the item, keeps its favourite mark and reports whether it is available. */
    fun fetchItem() {
        if (vmItemId == null) return
        _isLoading.value = true
        viewModelScope.launch { ItemViewLoader(this@ItemViewViewModel).load() }
    }

    /** Reloads the item to show its current stock, quietly. */
    fun fetchAvailableCount(refresh: Boolean) {
        val id = vmItemId ?: return
        viewModelScope.launch {
            itemRepository.getItem(id, locationManager.getLatLngInfo()).onSuccess { loaded ->
                val shown = _item.value
                if (refresh || shown == null || shown.itemsAvailable != loaded.itemsAvailable) _item.value = loaded
            }
            _isLoading.value = false
        }
    }

    fun updateFavoriteInitialValue(itemId: String) {
        if (_item.value?.information?.itemId == itemId) initialFavorite = _item.value?.favorite
    }

    /** Whether the user may not reserve the item yet (reservationBlockedUntil lies ahead). */
    fun isReservationBlocked(): Boolean = TimeUtil.isFutureDate(_item.value?.reservationBlockedUntil)

    /** The favourite mark changed on the page, so the lists showing the item must refresh. */
    fun favoriteChanged(): Boolean = initialFavorite != null && initialFavorite != _item.value?.favorite

    /** Marks or unmarks the item as a favourite; the page shows the mark the server took. */
    fun toggleFavorite() {
        val shown = _item.value ?: return
        viewModelScope.launch {
            val favorite = !shown.favorite
            itemRepository.setFavorite(shown, favorite).onSuccess {
                shown.changeFavorite(favorite)
                _item.value = shown
                if (favorite) tracking.trackEvent(TrackingAction.ACTION_ADD_TO_FAVORITES, mapOf(EventParam.ITEM_ID to shown.information.itemId))
                favouriteWidgetRepository.refreshWidgets()
            }
        }
    }

    /** Reports an item that can be reserved as shown (the purchase funnel's first step). */
    fun trackAvailability(item: Item, isBasic: Boolean) {
        if (!item.itemAvailable()) return
        tracking.trackEvent(
            TrackingAction.CORE_AVAILABLE_PRODUCT_PRESENTED,
            mapOf(EventParam.ITEM_ID to item.information.itemId, EventParam.STORE_ID to item.store.store_id)
        )
    }

    fun trackEvent(action: TrackingAction, params: Map<EventParam, Any?>?) = tracking.trackEvent(action, params)

    /** The manufacturer page's modular layout: on for users in its variant of the surprise level experiment. */
    fun isModularLayoutEnabled(): Boolean =
        featureVariantProvider.findVariant(FeatureFlag.APP_TRK_MNU_SURPRISE_LEVEL)?.contains("modular") == true

    /** A page coming back to the front reports its item again once the item has loaded. */
    val shouldTrackOnResume: Boolean
        get() = isFinished

    /** The page's event tracking, under the name the page's callbacks use. */
    val tracker: EventTrackingManager
        get() = tracking

    /**
     * The loaded [item] is on the page: its impression is recorded (with the link's [deeplinkId]
     * when a link opened the page) and an item that can be reserved is reported as presented.
     */
    fun onItemShown(item: Item, deeplinkId: String?) {
        impressionTracker.trackImpression(
            BucketImpression(
                itemId = item.information.itemId,
                itemStock = item.itemsAvailable,
                coverPictureId = item.information.coverPicture.pictureId,
                logoPictureId = item.logoPicture.pictureId,
                deeplinkId = deeplinkId,
                storeName = item.store.storeName,
            )
        )
        trackAvailability(item, false)
    }

    /** Reports the loaded item as shown again. */
    fun trackItemViewed() {
        _item.value?.let { trackAvailability(it, false) }
    }

    // The names the manufacturer item page's binding code reads this view model by.
    val itemLiveData: LiveData<Item> get() = _item
    val loading: MutableLiveData<Boolean> get() = _isLoading
    val experimentManager: FeatureVariantProvider get() = featureVariantProvider
    var itemAvailable: Boolean
        get() = _isItemAvailable.value == true
        set(value) { _isItemAvailable.value = value }

    /** The need-to-know notes are still to be shown before the checkout. */
    var needToKnowPending = true

    fun trackImpression(item: Item, deeplinkId: String?) = onItemShown(item, deeplinkId)
}
