/*
 * Calls markNotCollected for the order and publishes a success value to orderState. Any failure is
 * wrapped in a ValueHolder and posted to events.
 */
package app.order.callbacks

import com.app.tgtg.activities.orderview.OrderViewModel
import com.app.tgtg.model.remote.Order
import holder.ValueHolder

suspend fun redeemOrder(model: OrderViewModel, order: Order) {
    val result = model.orderRepository.markNotCollected(order.orderId!!)
    result.onSuccess { model.orderState.value = it }
    result.exceptionOrNull()?.let { ValueHolder(it) }?.let { model.events.value = it }
}
