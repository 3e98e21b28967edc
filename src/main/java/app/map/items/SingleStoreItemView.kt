package app.map.items

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.core.content.ContextCompat
import app.layouts.BrowseBinding
import app.ui.FeatureVariantProvider
import app.ui.TimeUtil
import app.util.ViewUtils
import com.app.tgtg.R
import com.app.tgtg.model.remote.item.response.BasicItem
import com.app.tgtg.model.remote.item.response.Item
import com.app.tgtg.model.remote.item.response.ItemState
import com.google.android.gms.internal.measurement.ViewExtensions

class SingleStoreItemView(context: Context) : BaseStoreItemView(context) {
    val binding: BrowseBinding = BrowseBinding.inflate(LayoutInflater.from(context), this, true)

    lateinit var experimentManager: FeatureVariantProvider

    init {
        layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    private fun setStockIcon(item: Item) {
        // A pickup window with both ends set whose start is not recent hides the stock icon before
        // stock is checked.
        if (item.pickupInterval.intervalStart != null && item.pickupInterval.intervalEnd != null && !TimeUtil.isNotRecent(
                item.pickupInterval.intervalStart
            )
        ) {
            binding.stockIcon.visibility = View.GONE
        } else if (item.itemsAvailable >= 5 && item.itemState == ItemState.AVAILABLE) {
            binding.stockIcon.visibility = View.GONE
        } else {
            binding.stockIcon.visibility = View.VISIBLE
            // Text and background are set only when the icon is shown; hidden icons keep old
            // values.
            binding.stockIcon.text = ViewUtils.getStockText(context, item)
            binding.stockIcon.background = ViewUtils.getStockBackground(context, item)
        }
    }

    override var item: List<Item>?
        get() = super.item
        set(value) {
            super.item = value
            // Throws if the list is null, and value[0] below throws on an empty list.
            value as List<Item>
            gravity = Gravity.NO_GRAVITY
            with(binding) {
                // Clears the old logo first so a recycled view doesn't flash the previous store's
                // image.
                ViewUtils.clearImage(logo)
                val url = value[0].logoPicture.currentUrl
                ViewUtils.loadImage(url, logo)
                storeName.text = value[0].store.storeNameAndBranch

                // Several items for one store show a generic label instead of one item's pickup
                // time and stock.
                if (value.count() > 1) {
                    itemInfo.visibility = View.GONE
                    stockIcon.visibility = View.GONE
                    itemName.text = context.getString(R.string.browse_map_various_options)
                    itemName.visibility = View.VISIBLE
                } else {
                    val baseItem: BasicItem = value[0]
                    itemInfo.visibility = View.VISIBLE
                    val dateFormatted = TimeUtil.pickupIntervalLabel(
                        context,
                        baseItem.pickupInterval,
                        baseItem.itemState,
                        false)
                    // Items without a full pickup window get the lighter neutral_60 colour.
                    if (baseItem.pickupInterval.intervalStart != null && baseItem.pickupInterval.intervalEnd != null) {
                        itemInfo.setTextColor(ContextCompat.getColor(context, R.color.neutral_80))
                    } else {
                        itemInfo.setTextColor(ContextCompat.getColor(context, R.color.neutral_60))
                    }
                    itemInfo.text = dateFormatted
                    setStockIcon(value[0])
                    itemName.text = ViewUtils.getItemDisplayName(context, value[0])
                    itemName.visibility = View.VISIBLE
                }

                // The whole list is passed, so a multi-item store opens with all of its items.
                ViewExtensions.setOnSafeClickListener(singleItemView) { buttonId.consolidate(value) }
            }
        }
}
