package app.order.state

import app.obnedor.injection.ActivityInjector
import app.map.items.BaseView
import app.notifications.LocalNotificationManager
import com.app.tgtg.model.remote.Order
import tracking.EventTrackingManager

/**
 * Base for order screen modules; injected managers are lateinit and throw if read before
 * injection.
 */
abstract class OrderBaseView(
    context: ActivityInjector
) : BaseView(context, 0) {

    lateinit var localNotificationManager: LocalNotificationManager
    lateinit var eventTrackingManager: EventTrackingManager

    /**
     * Null until bind stores the order being shown.
     */
    var order: Order? = null

    abstract fun bind(order: Order)
}
