/*
 * Fetches and caches an order. Success sets orderState directly, while a failure posts its
 * exception to events inside a ValueHolder.
 */
package app.order.callbacks

import com.app.tgtg.activities.orderview.OrderViewModel
import holder.ValueHolder

suspend fun fetchOrderContinuation(profile: OrderViewModel, aliveOrderId: String) {
    val result = profile.orderRepository.fetchAndCacheOrder(aliveOrderId)
    if (result.isSuccess) {
        profile.orderState.value = result.getOrNull()
    }
    result.exceptionOrNull()?.let {
        profile.events.postValue(ValueHolder(it))
    }
}
