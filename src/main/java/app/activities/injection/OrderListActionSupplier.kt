/*
 * Builds a no-argument callback that acts by kind. Kind 0 opens the Discover destination with
 * finishAffinity set and returns Unit. Any other kind returns a new LoadingController for the
 * activity.
 */
package app.activities.injection

import com.app.tgtg.activities.tabmepage.impact.orderList.OrderListActivity
import kotlin.jvm.internal.Lambda
import app.common.LoadingController
import app.ui.Destination
import app.ui.MainActivityNavigator

class OrderListActionSupplier(
    private val activity: OrderListActivity,
    private val kind: Int,
) : Lambda<Any>(0), Function0<Any> {
    override fun invoke(): Any {
        when (kind) {
            0 -> {
                MainActivityNavigator(activity).apply {
                    destination = Destination.DISCOVER
                    finishAffinity = true
                }.start()
            }
            else -> return LoadingController(activity)
        }
        return Unit
    }
}
