package com.app.tgtg.activities.tabmepage.impact.orderList

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.consent.state.AppSettings
import app.feedback.reasons.ApiError2
import app.network2.CallbackDispatcher
import app.order.coroutines.OrderRepository
import app.paging.ui.ItemType2
import app.paging.ui.ListItem
import holder.ValueHolder
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import repository.UserRepository
import tracking.EventTrackingManager

/**
 * The order history: the user's orders grouped by month, one list row per month. A failed load
 * is handed to CallbackDispatcher kind 25, which clears the loading state and sets [error].
 */
class OrderListViewModel(
    val orderRepository: OrderRepository,
    val userRepository: UserRepository,
    val eventTrackingManager: EventTrackingManager,
) : ViewModel() {

    var isLoading = false
    var pendingRequest: Job? = null

    val loading = MutableLiveData<Boolean>()
    val error = MutableLiveData<ValueHolder>()
    val orders = MutableLiveData<List<ListItem>>()

    /** Loads the monthly orders unless a load is already running. */
    fun loadOrders() {
        if (isLoading) return
        isLoading = true
        loading.value = true
        pendingRequest = viewModelScope.launch {
            orderRepository.fetchMonthlyOrders()
                .onSuccess { months ->
                    // The header's bags-saved count reads the stored impact: brought up to date
                    // first (kept as it was when the me page can't be reached).
                    userRepository.fetchMePage().onSuccess { AppSettings.saveImpact(it.userImpactResponse) }
                    isLoading = false
                    loading.value = false
                    orders.value = months.map { ListItem(it, ItemType2.BASE_ITEM) }
                }
                .onFailure { CallbackDispatcher(25, this@OrderListViewModel)(it) }
            pendingRequest = null
        }
    }
}
