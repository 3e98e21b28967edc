/*
 * Builds the month-grouped order list and updates single orders in it. onCreateViewHolder turns
 * BASE_ITEM rows into MonthViewHolder rows that hold a nested order list, and turns view type 0
 * into a loading row. updateOrder changes matching Order objects inside each month's MonthlyOrders
 * payload, then asks for that month's row to be rebound, so the change reaches the screen through
 * MonthViewHolder.bind.
 */
package app.activities.injection

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ListScreenBinding
import app.databinding.ProgressOverlayBinding
import app.paging.ui.ItemAdapter
import app.paging.ui.ListItem
import app.paging.ui.LoadItemHolder
import com.app.tgtg.model.remote.MonthlyOrders
import com.app.tgtg.model.remote.order.OrderState

class MonthOrdersAdapter(
        val itemChangedCallback: ActivityInjectable, items: ArrayList<ListItem>?
) : ItemAdapter(itemChangedCallback, items) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == BASE_ITEM) {
            val inflater = LayoutInflater.from(parent.context)
            val binding: ListScreenBinding = ListScreenBinding.inflate(inflater, null, false)
            MonthViewHolder(binding, itemChangedCallback)
        } else {
            // Only view type 0 gets the loading row; any other type that is not BASE_ITEM throws.
            if (viewType != 0) {
                throw IllegalStateException("view not set")
            }
            val inflater = LayoutInflater.from(parent.context)
            val binding: ProgressOverlayBinding = ProgressOverlayBinding.inflate(inflater, null, false)
            LoadItemHolder(binding)
        }
    }

    /**
     * Searches every month for orders whose id equals orderId and edits them in place. A null
     * argument leaves its field alone, and a non-null rating also sets isRated. Each match calls
     * notifyItemChanged on the month's position: for example, rating an order in month row 2 with
     * 4 sets isRated to true and overallRating to 4, then rebinds row 2. Duplicate ids give one
     * notify per match, and no match changes nothing.
     */
    fun updateOrder(orderId: String, rating: Int? = null, orderStatus: OrderState? = null) {
        if (items?.isEmpty() != true) {
            for (i in items!!.indices) {
                if (items[i].payload != null) {
                    val monthSize = (items[i].payload as MonthlyOrders).orderList.size
                    for (j in 0 until monthSize) {
                        val monthlyOrders = items[i].payload as MonthlyOrders?
                        monthlyOrders?.let { result ->
                            result.orderList[j]?.let { order ->
                                if (order.orderId == orderId) {
                                    orderStatus?.let {
                                        order.state = orderStatus
                                    }
                                    if (rating != null) {
                                        order.isRated = true
                                        order.overallRating = rating
                                    }
                                    notifyItemChanged(i)
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
