/*
 * Syncs the server time first, then calls the view model's redeemOrder.
 */
package app.order.callbacks

import com.app.tgtg.activities.orderview.OrderViewModel

suspend fun refreshOrder(model: OrderViewModel) {
    model.orderRepository.syncServerTime()
    model.redeemOrder()
}
