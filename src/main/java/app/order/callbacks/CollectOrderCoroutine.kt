/*
 * Redeems the order and, on success, stores the returned value in orderState and tracks two
 * collection events.
 */
package app.order.callbacks

import com.app.tgtg.activities.orderview.OrderViewModel
import com.app.tgtg.model.remote.Order

import holder.ValueHolder
import tracking.TrackingAction

suspend fun CollectOrderCoroutine(
    model: OrderViewModel,
    order: Order
) {
    // The view model's orderId is passed as displayRank; a null order id throws before any
    // request, and a failure goes to errorEvent.
    val event = model.orderRepository.redeemOrder(
        orderId = order.orderId!!,
        displayRank = model.orderId
    )
    event.getOrNull()?.let {
        model.orderState.value = it
        model.eventTrackingManager.track(TrackingAction.OTHER_PURCHASE_COLLECTED)
        model.eventTrackingManager.track(TrackingAction.CORE_PICKUP_COMPLETED)
    }
    event.exceptionOrNull()?.let { model.errorEvent.value = ValueHolder(it) }
}
