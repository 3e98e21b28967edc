package app.storeview.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.app.tgtg.R
import com.app.tgtg.model.remote.item.response.Item
import com.app.tgtg.model.remote.item.response.ItemState
import com.google.android.gms.internal.measurement.CoroutineUtils
import databinding.StorePreviewItemListBinding
import app.ui.TimeUtil
import util.hide
import util.isNullOrEmpty
import util.isSoldOut
import util.itemTitle
import util.loadImage
import util.soldOutText
import util.stockBackground
import util.stockText

class StoreItemAdapter(activity: FragmentActivity, val storeId: String?):
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val activity: Activity = activity

    /**
     * A single list that the sheet clears and refills in place, so the adapter and the sheet
     * always share the same instance.
     */
    val items by lazy {
        arrayListOf<Item>()
    }
    /**
     * Row position where the second header is shown; -1 matches no row.
     */
    var soldOutIndex = -1
    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int):
            RecyclerView.ViewHolder {
        val binding =
            StorePreviewItemListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return StoreItemViewHolder(this, binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        val itemHolder = holder as StoreItemViewHolder
        val item = items[position]
        itemHolder.item = item
        val binding = itemHolder.binding
        val context = holder.itemView.context

        val image = binding.logo
        image.hide()
        if (isNullOrEmpty(item.information.coverPicture.currentUrl)) {
            image.setImageResource(android.R.color.transparent)
        } else {
            loadImage(item.information.coverPicture.currentUrl, image)
        }

        // Header and border are reset on every bind, because recycled views keep the visibility
        // from the row they showed before.
        binding.header.visibility = View.GONE
        binding.border.visibility = View.VISIBLE

        val itemName = binding.itemName
        itemName.text = itemTitle(context,item)
        itemName.visibility = View.VISIBLE

        val pickupInfo = TimeUtil.formatPickupInterval(context, item.pickupInterval, item.itemState, false)
        // Sold-out and sales-ended items show the sold-out text in place of the pickup window,
        // which is still computed.
        if (item.itemState == ItemState.SOLD_OUT || item.itemState == ItemState.SALES_ENDED) {
            binding.itemInfo.text = soldOutText(activity, item, true)
        } else {
            binding.itemInfo.text = pickupInfo
        }
        binding.itemPrice.text = CoroutineUtils.formatPrice(item.information.displayPrice)
        if(item.isSoldOut()) {
            itemName.setTextColor(ContextCompat.getColor(context, R.color.neutral_80))
            binding.itemPrice.setTextColor(ContextCompat.getColor(context, R.color.primary_30))
            // A sold-out item in the first row gets the "more from this store" header.
            if(position == 0) {
                binding.header.visibility = View.VISIBLE
                binding.header.text = binding.header.context.getString(R.string.store_view_more_from_this_store_title)
            }
        } else {
            itemName.setTextColor(ContextCompat.getColor(context, R.color.neutral_70))
            binding.itemPrice.setTextColor(ContextCompat.getColor(context, R.color.neutral_70))
        }

        // The last row has no divider below it.
        if(position == items.size - 1) {
            binding.border.visibility = View.GONE
        }

        // Checked after the position-0 header, so if soldOutIndex is 0 the sold-out title replaces
        // it.
        if(position == soldOutIndex) {
            binding.header.visibility = View.VISIBLE
            binding.header.text = binding.header.context.getString(R.string.store_view_more_sold_out_from_this_store_title)
        }

        holder.itemView.setOnClickListener(itemHolder)

        val info = item.pickupInterval
        // The stock badge is shown only when the pickup window is missing or stock matters for its
        // start. Within those cases it appears when fewer than 5 are left, for example 4, or when
        // the item is not AVAILABLE.
        val showStockIcon = if (info.intervalStart == null || info.intervalEnd == null ||
            TimeUtil.isStockRelevant(info.intervalStart)) {
            item.itemsAvailable < 5 || item.itemState != ItemState.AVAILABLE
        } else
            false

        if(showStockIcon) {
            val icon = binding.stockIcon
            icon.visibility = View.VISIBLE
            icon.text = context.stockText(item)
            icon.background = context.stockBackground(item)
        }
        else {
            binding.stockIcon.visibility = View.GONE
        }
    }
}
