/*
 * Routes a click on an order action view by index. Index 0 passes the order id to the hosting
 * OrderActivity's copyOrderId. Index 1 passes the activity and store id to q_2.K and then applies
 * a right-to-left slide transition. Any other index makes the same q_2.K call without a
 * transition.
 */
package app.order.state

import android.app.Activity
import android.view.View
import com.app.tgtg.R
import com.app.tgtg.activities.orderview.OrderActivity
import com.app.tgtg.model.remote.Order
import com.braintreepayments.api.q_2

// index 0: copy the order id, otherwise: open the store
class OrderActionClickHandler(
    val orderOverviewModule: OrderOverviewModule,
    val order: Order,
    val index: Int
) : (View) -> Unit {
    override fun invoke(view: View) {
        if (index == 0) {
            (orderOverviewModule.context as OrderActivity).copyOrderId(order.orderId)
        } else if (index == 1) {
            // The casts in branches 0 and 1 throw if the context is not the expected activity
            // type.
            q_2.K(orderOverviewModule.context as Activity, order.storeId)
            (orderOverviewModule.context as Activity).overridePendingTransition(
                R.anim.slide_in_from_right_to_left,
                R.anim.slide_out_from_right_to_left
            )
        } else {
            // This branch returns silently instead of throwing when the context is not an
            // OrderActivity.
            val activity: OrderActivity = orderOverviewModule.context as? OrderActivity ?: return
            q_2.K(activity, order.storeId)
        }
    }
}
