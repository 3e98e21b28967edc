package com.app.tgtg.activities.orderview

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api2.TgtgApi
import app.charity.CharityRepository
import com.app.tgtg.activities.main.MainActivity
import com.app.tgtg.model.remote.Order
import com.app.tgtg.model.remote.OrderType
import com.app.tgtg.model.remote.order.OrderState
import com.google.android.gms.internal.measurement.w4_2
import kotlinx.coroutines.launch
import ordertasks.CancelOrderTask
import ordertasks.ConfirmOrderTask
import ordertasks.LoadOrderTask
import ordertasks.OrderClearedTask
import ordertasks.RedeemOrderTask
import orders.OrderRepository
import holder.ValueHolder
import app.consent.state.AppSettings2
import tracking.EventTrackingManager
import tracking.TrackingAction
import app.ui.FeatureVariantProvider
import user.UserRepository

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
    val events: MutableLiveData<ValueHolder<Throwable>?> by lazy { MutableLiveData<ValueHolder<Throwable>?>() }

    var orderId: String? = null
    var orderTimestamp: Long? = null

    val savedOrderId: String?
        get() {
            return savedStateHandle["ORDERID"]
        }

    /**
     * An order with an empty id is not sent; observers get a Throwable through events instead.
     */
    fun confirmOrder() {
        orderState.value?.apply {
            if (this.orderId.isEmpty()) {
                events.value = ValueHolder(Throwable())
            } else {
                viewModelScope.launch(block = ConfirmOrderTask(this@OrderViewModel, this, null))
            }
        }
        // Set even when no order is loaded, so the orders list refreshes whenever confirm is
        // attempted.
        MainActivity.shouldRefreshOrders = true
    }

    fun cancelOrder() {
        orderState.value?.apply {
            viewModelScope.launch(block = CancelOrderTask(this@OrderViewModel, this, null))
        }
        // As with confirm, the refresh flag is raised whether or not a cancel task was started.
        MainActivity.shouldRefreshOrders = true
    }

    fun redeemOrder() {
        orderState.value?.apply {
            viewModelScope.launch(block = RedeemOrderTask(this@OrderViewModel, this, null))
        }
    }

    /**
     * With no order loaded this answers false rather than failing.
     */
    fun isCharityOrder(): Boolean {
        return (orderState.value ?: return false).orderType == OrderType.CHARITY
    }

    fun loadOrder(orderId: String) {
        viewModelScope.launch(block = LoadOrderTask(this@OrderViewModel, orderId, null))
    }

    /**
     * A loyalty card alone is not enough: business mode, which defaults to off, turns eligibility
     * off.
     */
    fun isLoyaltyEligible(): Boolean {
        val mobileUserLoyaltyCard = userRepository.getUserProfile().mobileUserLoyaltyCard
        return mobileUserLoyaltyCard != null && !AppSettings2.settings
            .getBoolean("isBusinessMode", false)
    }

    fun trackEvent(event: TrackingAction, params: Map<String, Any>?) {
        eventTrackingManager.track(event, params)
    }

    /**
     * Active and unredeemed orders are left alone; only orders in any other state get the cleared
     * task when the model goes away.
     */
    override fun onCleared() {
        super.onCleared()
        orderState.value?.apply {
            if (state != OrderState.ACTIVE && state != OrderState.UNREDEEMED) {
                w4_2.U0(
                    viewModelScope,
                    OrderClearedTask(this@OrderViewModel, this, null)
                )
            }
        }
    }
}
