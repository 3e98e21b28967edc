package com.app.tgtg.activities.main

import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.feedback.reasons.ConsentState
import app.main.actions.loadUserProfile
import com.app.tgtg.model.remote.Order
import com.app.tgtg.model.remote.brief.BriefOrder
import com.app.tgtg.model.remote.brief.BriefOrderChangeState
import com.app.tgtg.model.remote.manufacturer.request.ManufacturerTooltipMarkAsSeenRequest
import app.consent.state.AppSettings
import app.consent.state.ConsentValueHolder
import app.consent.state.LocationSettingsHelper
import app.ui.FeatureVariantProvider
import app.order.coroutines.OrderRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import app.repository.AppRepository
import repository.UserRepository
import app.repository.VoucherRepository
import tracking.EventParam
import tracking.EventTrackingManager
import tracking.TrackingAction
import app.evdebex.FavouriteWidgetRepository

class MainActivityViewModel(
    val appRepository: AppRepository,
    val userRepository: UserRepository,
    voucherRepository: VoucherRepository,
    val locationManager: LocationSettingsHelper,
    val orderRepository: OrderRepository,
    private val notificationManagerCompat: NotificationManagerCompat,
    val featureVariantProvider: FeatureVariantProvider,
    val eventTrackingManager: EventTrackingManager,
    val filtersRepository: ConsentValueHolder,
    private val favouriteWidgetRepository: FavouriteWidgetRepository
) : ViewModel() {

    /**
     * Each state is built in the view model's scope and starts from the given value until the
     * upstream emits: false for redeeming, empty lists for vouchers and changed orders.
     */
    val voucherState = voucherRepository.activeVouchersState.stateIn(
        viewModelScope, SharingStarted.WhileSubscribed(5000), listOf()
    )
    val orderItemState = orderRepository.changedOrders.stateIn(
        viewModelScope, SharingStarted.WhileSubscribed(5000), listOf()
    )

    val dialogLiveData = MutableLiveData<Any?>()

    init {
        MutableLiveData<Any?>()
    }

    val resultLiveData = MutableLiveData<Any?>()
    val eventLiveData = MutableLiveData<Any?>()

    /** The user's active orders each time they change and some are left: the main screen's order banner shows them. */
    val popups: Flow<List<Order>> = orderRepository.changedOrders.filter { it.isNotEmpty() }

    /** Whether a favourite store has bags for sale now (the favourites tab then shows a dot). */
    val favoritesForSale: Flow<Boolean> = flow {
        emit(favouriteWidgetRepository.fetchFavourites().getOrNull()?.items.orEmpty().any { it.itemsAvailable > 0 })
    }

    /** The business mode after each refresh of the account; the bottom menu follows it. */
    val businessMode = MutableLiveData<Boolean>()

    /** Posted when the last active order is gone, so its banner goes too. */
    val hideBanner = MutableLiveData<Any?>()

    /** Posted when a refreshed account has new manufacturer items to show. */
    val newManufacturerItems = MutableLiveData<Any?>()

    init {
        viewModelScope.launch {
            var hadOrders = false
            orderRepository.changedOrders.collect { orders ->
                if (hadOrders && orders.isEmpty()) hideBanner.value = Unit
                hadOrders = orders.isNotEmpty()
            }
        }
    }

    /**
     * This selection state is null until a screen sets it. Readers must handle the unset case.
     */
    var briefOrder: BriefOrder? = null
    var selectedOrderId: String? = null
    var selectedItemId: String? = null

    /**
     * Business mode needs both a business account and the stored "isBusinessMode" flag. A missing
     * flag counts as false, so a business user stays in normal mode until it is set.
     */
    val isBusinessMode: Boolean
        get() = userRepository.currentUser().isBusiness && AppSettings.settings.getBoolean("isBusinessMode", false)

    /** Fetches the user's account settings again (what the main screen's tabs and banners show). */
    fun hydrateAccount() {
        viewModelScope.launch {
            loadUserProfile(this@MainActivityViewModel)
            businessMode.value = isBusinessMode
            if (!userRepository.getUserSettings().newManufacturerItemsForUser.isNullOrEmpty()) newManufacturerItems.value = Unit
        }
    }

    /** A start's filter ("FILTER") becomes the lists' filter. */
    fun setSearchFilter(filterState: ConsentState) {
        filtersRepository.update(filterState)
    }

    /** Tells the server the user has seen these new manufacturer items. */
    fun markNewManufacturerItemsSeen(itemIds: List<String>) {
        viewModelScope.launch {
            userRepository.apiService.markManufacturerTooltipSeen(ManufacturerTooltipMarkAsSeenRequest(itemIds))
        }
    }

    /** Takes the active order's notification off the tray once the user opened the order from it. */
    fun markActiveOrderNotificationRead(orderId: String) = notificationManagerCompat.cancel(orderId.hashCode())

    /** Refreshes the account when the user comes back to the main screen. */
    fun updatePasswordExpiryString() = hydrateAccount()

    /** The brief orders the server marked as changed (refunded or cancelled) that still want their popup. */
    val refundMessages = MutableLiveData<List<BriefOrder>>()
    private val shownRefunds = HashSet<String?>()

    /** Hands each changed brief order to the main screen once. */
    fun getRefundMessage() {
        val orders = orderRepository.briefOrders.orEmpty()
            .filter { it.changeState == BriefOrderChangeState.STATE_CHANGED && shownRefunds.add(it.orderId) }
        if (orders.isNotEmpty()) refundMessages.value = orders
    }

    /**
     * Forwards straight to the tracking manager. The extras may be null.
     */
    fun trackEvent(event: TrackingAction, extras: Map<EventParam, Any?>?) {
        eventTrackingManager.track(event, extras)
    }
}
