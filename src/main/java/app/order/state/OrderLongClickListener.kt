/*
 * Long-pressing the order status view copies the order id through the hosting OrderActivity.
 */
package app.order.state

import android.view.View
import com.app.tgtg.activities.orderview.OrderActivity
import com.app.tgtg.model.remote.Order

internal class OrderLongClickListener(
    private val statusView: OrderStatusView,
    private val order: Order
) : View.OnLongClickListener {
    override fun onLongClick(v: View): Boolean {
        (statusView.context as OrderActivity).copyOrderId(order.orderId)
        // Returning true consumes the long press, so no click follows it.
        return true
    }
}
