/*
 * Cancels an order through the repository and maps the returned CancelOrderState to follow-up work
 * on the view model. Each handled state reloads the order so orderState follows the server.
 * Failures go out through events, either as an ApiException2 carrying a code or as a bare
 * Throwable. Those codes are the ones ClickHandlerLambda matches to choose its toast message.
 */
package app.order.callbacks

import app.api.ApiException2
import app.tracking.EventParam
import app.tracking.TrackingAction
import holder.ValueHolder
import com.app.tgtg.activities.orderview.OrderViewModel
import com.app.tgtg.model.remote.Order
import com.app.tgtg.model.remote.order.CancelOrderState

suspend fun cancelOrderContinuation(profile: OrderViewModel, aliveOrder: Order) {
    val orderRepository = profile.orderRepository
    // A null state ends the call with no reload and no event. A null orderId makes the !! throw.
    val session = orderRepository.cancelOrder(aliveOrder.orderId!!) ?: return
    when (session) {
        CancelOrderState.SUCCESS -> {
            profile.loadOrder(aliveOrder.orderId!!)
            // On success, this first event carries the item, store and item type.
            profile.eventTrackingManager.trackEvent(
                TrackingAction.OTHER_PURCHASE_CANCELLED,
                hashMapOf(
                    EventParam.ITEM_ID to aliveOrder.itemId,
                    EventParam.STORE_ID to aliveOrder.storeId,
                    EventParam.ITEM_TYPE to aliveOrder.orderTypeMappedToItemTypeForTracking()
                )
            )
            // The store name is read from orderState as it stands now, cast to Order?, so a null
            // state sends a null name.
            profile.eventTrackingManager.trackEvent(
                TrackingAction.BRAZE_CORE_PURCHASE_CANCELLED,
                hashMapOf(
                    EventParam.STORE_NAME to (profile.orderState.value as Order?)?.storeNameAndBranch
                )
            )
        }

        CancelOrderState.CANCEL_DEADLINE_EXCEEDED -> {
            profile.loadOrder(aliveOrder.orderId!!)
            profile.events.setValue(ValueHolder(ApiException2("CANCEL_FAILED_DEADLINE_EXCEEDED", null, null)))
        }

        CancelOrderState.ALREADY_CANCELLED -> {
            profile.loadOrder(aliveOrder.orderId!!)
            profile.events.setValue(ValueHolder(ApiException2("CANCEL_FAILED_ALREADY_CANCELLED", null, null)))
        }

        else -> {
            // Unlisted states post a plain Throwable before reloading, which is the reverse of the
            // order used by the other branches.
            profile.events.setValue(ValueHolder(Throwable()))
            profile.loadOrder(aliveOrder.orderId!!)
        }
    }
}
