/*
 * Maps an integer event to one action on the order activity: 0 builds a reminder card, 1 a loading
 * controller and 2 a review manager.
 */
package app.order.callbacks

import app.common.LoadingController
import com.google.android.play.core.review.ReviewManagerFactory
import app.order.state.OrderReminderCardView
import com.app.tgtg.activities.orderview.ManufacturerOrderActivity

class ActivityFactoryLambda(private val order: ManufacturerOrderActivity, private val event: Int) : Function0<Any> {
    override fun invoke(): Any = when(event) {
        0 -> OrderReminderCardView(order)
        1 -> LoadingController(order)
        2 -> ReviewManagerFactory.create(order)
        else -> {
            order.footerModel.show(order.binding.container)
            order.viewModel.confirmOrder()
            Unit
        }
    }
}
