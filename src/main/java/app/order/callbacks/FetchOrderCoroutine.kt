/*
 * Asks the repository for order changes and publishes any non-null result to orderState.
 */
package app.order.callbacks

import com.app.tgtg.activities.orderview.OrderViewModel
import com.app.tgtg.model.remote.Order

suspend fun fetchOrder(model: OrderViewModel, order: Order) {
    val result = model.orderRepository.checkOrderChanges(order.orderId!!)
    result?.let { model.orderState.value = it }
}
