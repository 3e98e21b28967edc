/*
 * Deletes the order by its id through the view model's repository; a null id throws.
 */
package app.order.callbacks

import com.app.tgtg.activities.orderview.OrderViewModel
import com.app.tgtg.model.remote.Order

suspend fun CancelOrderCoroutine(
    model: OrderViewModel,
    order: Order
) {
    model.orderRepository.deleteOrderById(order.orderId!!)
}
