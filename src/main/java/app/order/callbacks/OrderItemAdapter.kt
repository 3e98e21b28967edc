/*
 * RecyclerView adapter whose items are prebuilt OrderBaseView instances, with one view type per
 * item class. getItemViewType maps each item to a type from 0 to 4 and records its index in a
 * companion field. onCreateViewHolder then reads that field to wrap the same item in a
 * BaseViewHolder, so it depends on getItemViewType having run first. These indices are shared by
 * every adapter instance.
 */
package app.order.callbacks

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.order.state.OrderBaseView
import app.order.state.OrderOverviewModule
import app.order.state.OrderRatingModuleView
import app.order.state.OrderReminderCardView
import app.order.state.OrderStatusView
import app.order.state.WhatsNextView
import com.app.tgtg.model.remote.Order

class OrderItemAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val items = ArrayList<OrderBaseView>()
    var order: Order? = null

    fun setItems(itemDatas: ArrayList<OrderBaseView>) {
        items.clear()
        items.addAll(itemDatas)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * For example, items [status, whatsNext] give types 0 and 3 and set headerPosition to 0 and
     * seekPosition to 1. Any other OrderBaseView subtype throws.
     */
    override fun getItemViewType(position: Int): Int {
        return when (items[position]) {
            is OrderStatusView -> {
                headerPosition = position
                0
            }

            is OrderOverviewModule -> {
                mainPosition = position
                1
            }

            is OrderReminderCardView -> {
                infoPosition = position
                2
            }

            is WhatsNextView -> {
                seekPosition = position
                3
            }

            is OrderRatingModuleView -> {
                footerPosition = position
                4
            }

            else -> throw IllegalArgumentException("Invalid position $position")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // While order is null, binding is skipped and the view keeps whatever it showed before.
        order?.let { (holder as BaseViewHolder).baseView.bind(it) }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): RecyclerView.ViewHolder {
        val baseView = when (viewType) {
            0 -> items[headerPosition]
            1 -> items[mainPosition]
            2 -> items[infoPosition]
            3 -> items[seekPosition]
            4 -> items[footerPosition]
            else -> {
                null
            }
        }
        // An unknown viewType yields null, and the !! then throws.
        return BaseViewHolder(baseView!!)
    }

    companion object {
        var headerPosition: Int = 0
        var mainPosition: Int = 1
        var infoPosition: Int = 2
        var seekPosition: Int = 3
        var footerPosition: Int = 4
    }
}
