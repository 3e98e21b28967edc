package app.order.state

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.OrderOverviewBinding
import app.ui.TimeUtil
import com.app.tgtg.R
import com.app.tgtg.activities.orderview.OrderActivity
import com.app.tgtg.model.remote.Order
import com.app.tgtg.model.remote.order.OrderState

/**
 * The order screen's overview module: store, item, pickup time and address, quantity and order id,
 * with the order's actions (open the store, collection info, cancel while active, help).
 */
class OrderOverviewModule(context: OrderActivity) : OrderBaseView(context) {
    val binding: OrderOverviewBinding =
        OrderOverviewBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        layoutParams = RecyclerView.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
        )
    }

    override fun bind(order: Order) {
        this.order = order
        binding.tvStoreName.text = order.storeNameAndBranch ?: order.storeName
        binding.tvItemName.text = order.itemName
        val interval = order.pickupInterval
        // The pickup time shows only when both ends of the interval are known.
        binding.tvPickupTime.text = if (interval?.intervalStart != null && interval.intervalEnd != null) {
            TimeUtil.formatIntervalRange(context, interval)
        } else {
            ""
        }
        binding.tvAddress.text = order.pickupLocation?.address?.streetAddress
        binding.tvQuantity.text = context.getString(R.string.order_overview_quantity, order.quantity)
        binding.tvOrderId.text = order.orderId

        binding.tvOrderId.setOnClickListener { OrderActionClickHandler(this, order, 0).invoke(it) }
        binding.btnStore.setOnClickListener { OrderActionClickHandler(this, order, 1).invoke(it) }
        binding.btnCollectionInfo.visibility = if (order.itemCollectionInfo.isNullOrEmpty()) GONE else VISIBLE
        binding.btnCollectionInfo.setOnClickListener { OrderClickHandler(this, 1).invoke(it) }
        // Only an active order can still be cancelled.
        binding.btnCancel.visibility = if (order.state == OrderState.ACTIVE) VISIBLE else GONE
        binding.btnCancel.setOnClickListener { OrderClickHandler(this, 0).invoke(it) }
        binding.btnHelp.setOnClickListener { OrderClickHandler(this, 2).invoke(it) }
    }
}
