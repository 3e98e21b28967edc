package app.order.callbacks

import com.app.tgtg.activities.orderview.OrderActivity

/**
 * The order screen's handler of a finished swipe on its redeem control (`OrderRedeemer.redeemListener`):
 * the click handlers reach the screen, and through it the order's view model, by [activity].
 */
class OrderRedeemListenerImpl(val activity: OrderActivity)

/** The same handler under the name the swipe listener (SwipeToRedeemListener) casts it to. */
typealias OrderRedeemHandler = OrderRedeemListenerImpl
