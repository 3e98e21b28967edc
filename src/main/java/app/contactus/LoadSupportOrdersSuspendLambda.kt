package app.contactus

import androidx.lifecycle.viewModelScope
import app.support.ContactUsReason
import com.google.android.gms.internal.measurement.ViewExtensions
import com.app.tgtg.activities.tabmepage.contactus.ContactUsViewModel
import com.app.tgtg.model.remote.Order
import com.app.tgtg.model.remote.OrderType
import kotlinx.coroutines.launch

private suspend fun ContactUsViewModel.loadSupportOrders() {
    loading.setValue(true)
    val active = orderRepository.fetchCurrentOrders()
    val past = orderRepository.fetchLatestOrders()
    // Active orders first, then past ones; a null or empty list adds nothing, and an order in both
    // appears twice.
    val orders = mutableListOf<Order>().apply {
        if (ViewExtensions.isNotNullOrEmpty(active)) addAll(active)
        if (ViewExtensions.isNotNullOrEmpty(past)) addAll(past!!)
    }

    // only the orders that match the reason are published
    val filtered = when (supportParams()?.province) {
        ContactUsReason.DELIVERY_ISSUE -> orders.filter { it.orderType == OrderType.MANUFACTURER }
        else -> orders.filter { it.isSupportAvailable() }
    }

    // An empty list is still published.
    supportOrders.setValue(filtered)
    loading.setValue(false)
}

/** Loads the orders the contact form offers into [ContactUsViewModel.supportOrders]. */
fun ContactUsViewModel.fetchSupportOrders() = viewModelScope.launch { loadSupportOrders() }

/** Whether the server still takes support requests about the order. */
fun Order.isSupportAvailable(): Boolean = isSupportAvailable
