/*
 * Base for the order screen's module views. It fetches the notification and tracking managers
 * once, during construction, and leaves binding to each subclass.
 */
package app.order.state

import app.obnedor.injection.ActivityInjector
import app.di.FragmentComponent
import app.map.items.BaseView
import app.notifications.LocalNotificationManager
import com.app.tgtg.model.remote.Order
import dagger.hilt.android.internal.managers.ViewComponentManager
import tracking.EventTrackingManager

abstract class OrderBaseView(
    context: ActivityInjector
) : BaseView(context, 0) {

    /**
     * Set in init before any subclass code runs, so subclasses can use it from their own init or
     * bind.
     */
    lateinit var localNotificationManager: LocalNotificationManager
    lateinit var eventTrackingManager: EventTrackingManager

    init {
        // Hilt's view injection, as the discover cards get it: the managers come from the view
        // component of the order screen.
        val component = ViewComponentManager(this, false).generatedComponent() as FragmentComponent
        localNotificationManager = component.applicationComponent.notificationPresenterProvider.get() as LocalNotificationManager
        eventTrackingManager = component.applicationComponent.eventTrackingManagerProvider.get() as EventTrackingManager
    }

    /**
     * Null until a subclass's bind assigns it, so readers must handle null.
     */
    var order: Order? = null

    abstract fun bind(order: Order)
}
