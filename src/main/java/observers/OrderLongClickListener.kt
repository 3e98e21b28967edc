package observers

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import app.order.callbacks.OrderItemAdapter
import app.order.state.OrderBaseView
import app.order.state.OrderOverviewModule
import app.order.state.WhatsNextView
import com.app.tgtg.activities.orderview.OrderActivity
import com.app.tgtg.model.remote.Order
import com.app.tgtg.model.remote.order.OrderState

/**
 * The order screens' order observers, merged by kind: 5 shows the loaded order on the order
 * screen. Its modules list holds, in the adapter's order, the status and the overview, for an
 * active order the collection reminder and "what's next", and for a collected order the rating.
 * A null order (not loaded yet) changes nothing.
 */
class OrderLongClickListener(private val kind: Int, private val target: Any) : Observer<Order?> {
    override fun onChanged(value: Order?) {
        val order = value ?: return
        when (kind) {
            5 -> {
                val activity = target as OrderActivity
                activity.orderState = order.state
                activity.orderStateName = order.state.name
                // A screen event that waited for the state is sent now.
                if (activity.orderIdMissing) activity.trackOrderScreen(activity.orderStateName, activity.swipeActive)

                val list = activity.binding.rvOrder
                val adapter = list.adapter as? OrderItemAdapter ?: OrderItemAdapter().also {
                    list.layoutManager = LinearLayoutManager(activity)
                    list.adapter = it
                }
                val modules = arrayListOf<OrderBaseView>(activity.pickupSectionBinding, OrderOverviewModule(activity))
                val active = order.state == OrderState.ACTIVE
                if (active) {
                    modules.add(activity.notificationBannerView)
                    modules.add(WhatsNextView(activity))
                } else if (order.state == OrderState.REDEEMED) {
                    modules.add(activity.starsView)
                }
                // The reminder card follows notification permission changes only while it is shown.
                activity.notificationsBannerVisible = active
                adapter.order = order
                adapter.setItems(modules)
            }
        }
    }
}
