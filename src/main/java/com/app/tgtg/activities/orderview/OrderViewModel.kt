package com.app.tgtg.activities.orderview

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api2.TgtgApi
import app.charity.CharityRepository
import app.order.callbacks.CancelOrderCoroutine
import app.order.callbacks.CollectOrderCoroutine
import app.order.callbacks.cancelOrderContinuation
import app.order.callbacks.fetchOrder
import app.order.callbacks.fetchOrderContinuation
import com.app.tgtg.activities.main.MainActivity
import com.app.tgtg.model.remote.Order
import com.app.tgtg.model.remote.OrderType
import com.app.tgtg.model.remote.order.OrderRatingItem
import com.app.tgtg.model.remote.order.OrderState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import app.order.coroutines.OrderRepository
import holder.ValueHolder
import app.consent.state.AppSettings2
import tracking.EventParam
import tracking.EventTrackingManager
import tracking.TrackingAction
import app.ui.FeatureVariantProvider
import repository.UserRepository

class OrderViewModel(
    val savedStateHandle: SavedStateHandle,
    val orderRepository: OrderRepository,
    val userRepository: UserRepository,
    val eventTrackingManager: EventTrackingManager,
    val apiService: TgtgApi,
    val charityRepository: CharityRepository,
    experimentManager: FeatureVariantProvider,
) : ViewModel() {

    /**
     * order is the same LiveData instance, so observers of either name see the same updates.
     */
    val orderState: MutableLiveData<Order?> by lazy { MutableLiveData<Order?>() }
    val order: MutableLiveData<Order?> = orderState
    val events: MutableLiveData<ValueHolder?> by lazy { MutableLiveData<ValueHolder?>() }
    val errorEvent get() = events

    @get:JvmName("getOrderIdValue")
    var orderId: String? = null
    var orderTimestamp: Long? = null

    val savedOrderId: String?
        get() {
            return savedStateHandle["ORDERID"]
        }

    /** The id of the order this screen shows, as the intent passed it. */
    fun orderId(): String? = savedOrderId

    fun getOrderId(): String? = orderId()

    /**
     * The CO2e that the loyalty card's [stamps] bags saved, put into [format] (its kg or lb
     * string): the user's own saved CO2e per bag (the stored impact's total over its bag count)
     * times the stamps. Pounds are kilograms times 2.2046, cut to whole pounds as on the me page.
     */
    fun getCo2GramsSaved(stamps: Int, format: String): String {
        val impact = app.consent.state.AppSettings.getUserImpact()
        val gramsPerBag = if (impact.magicBagCount > 0) impact.co2eSaved * 1000L / impact.magicBagCount else 0L
        val kilograms = gramsPerBag * stamps / 1000.0
        return if (settings.UnitSettings.usesImperialUnits) format.format((kilograms * 2.2046).toInt())
        else format.format(Math.round(kilograms))
    }

    /** Sends the order's rating (the NPS survey's answer); the sending goes on after the screen closes. */
    fun submitRating(orderId: String, rating: OrderRatingItem) = orderRepository.rateOrder(orderId, rating, null)

    /**
     * An order with an empty id is not sent; observers get a Throwable through events instead.
     */
    fun confirmOrder() {
        orderState.value?.apply {
            if (this.orderId.isNullOrEmpty()) {
                events.value = ValueHolder(Throwable())
            } else {
                viewModelScope.launch { CollectOrderCoroutine(this@OrderViewModel, this@apply) }
            }
        }
        // Set even when no order is loaded, so the orders list refreshes whenever confirm is
        // attempted.
        MainActivity.refreshOnResume = true
    }

    fun cancelOrder() {
        orderState.value?.apply {
            viewModelScope.launch { cancelOrderContinuation(this@OrderViewModel, this@apply) }
        }
        // As with confirm, the refresh flag is raised whether or not a cancel task was started.
        MainActivity.refreshOnResume = true
    }

    /**
     * Under the name its callers use (the manufacturer order screen on resume, refreshOrder once
     * the server time is synced): shows the server's copy of the loaded order when it has changed.
     * Collecting is [confirmOrder].
     */
    fun redeemOrder() = refresh()

    /** Shows the server's copy of the loaded order when it has changed. */
    fun refresh() {
        orderState.value?.let { viewModelScope.launch { fetchOrder(this@OrderViewModel, it) } }
    }

    /** Reloads the order after the clock, time zone or date changed. */
    fun refreshOrder() {
        orderId()?.let { loadOrder(it) }
    }

    /**
     * With no order loaded this answers false rather than failing.
     */
    fun isCharityOrder(): Boolean {
        return (orderState.value ?: return false).orderType == OrderType.CHARITY
    }

    fun loadOrder(orderId: String) {
        viewModelScope.launch { fetchOrderContinuation(this@OrderViewModel, orderId) }
    }

    /**
     * A loyalty card alone is not enough: business mode, which defaults to off, turns eligibility
     * off.
     */
    fun isLoyaltyEligible(): Boolean {
        val mobileUserLoyaltyCard = userRepository.getUserSettings().mobileUserLoyaltyCard
        return mobileUserLoyaltyCard != null && !AppSettings2.settings
            .getBoolean("isBusinessMode", false)
    }

    fun trackEvent(event: TrackingAction, params: Map<EventParam, Any?>?) {
        eventTrackingManager.track(event, params)
    }

    fun track(event: TrackingAction, params: Map<EventParam, Any?>?) = trackEvent(event, params)

    /**
     * Active and unredeemed orders are left alone; only orders in any other state get the cleared
     * task when the model goes away.
     */
    override fun onCleared() {
        super.onCleared()
        orderState.value?.apply {
            if (state != OrderState.ACTIVE && state != OrderState.UNREDEEMED) {
                GlobalScope.launch(Dispatchers.Main) { CancelOrderCoroutine(this@OrderViewModel, this@apply) }
            }
        }
    }
}
