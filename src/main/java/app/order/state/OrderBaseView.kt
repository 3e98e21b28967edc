package app.order.state

import app.di.AppComponent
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

    init {
        // Injected from the screen's component, as a Hilt view's fields are when it is built.
        val component = (context.generatedComponent() as AppComponent).applicationComponent
        localNotificationManager = component.notificationPresenterProvider.get() as LocalNotificationManager
        eventTrackingManager = component.eventTrackingManagerProvider.get() as EventTrackingManager
    }

    /**
     * Null until bind stores the order being shown.
     */
    var order: Order? = null

    abstract fun bind(order: Order)
}
