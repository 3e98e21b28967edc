package app.browse2

import android.support.v4.media.b_2
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.map.items.BaseComponentHost
import com.app.tgtg.R
import com.app.tgtg.model.remote.item.response.Item
import com.app.tgtg.model.remote.item.response.ItemState
import androidx.core.content.ContextCompat
import app.ui.TimeUtil
import app.util.ViewUtils
import androidx.viewbinding.ViewBindings

/**
 * The listener may be null, in which case clicks do nothing.
 */
class StoreGroupAdapter(val listener: BaseComponentHost?) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Callers fill and change this list directly. The adapter does not notify itself when it
     * changes.
     */
    val storeGroups: ArrayList<List<Item>> by lazy {
        ArrayList<List<Item>>()
    }

    override fun getItemCount() = storeGroups.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as StoreGroupViewHolder).let {
            val group = storeGroups[position]
            it.items = group
            // The first item of the group supplies the logo and store name for the whole row.
            val itemView = group[0]
            // Clears any earlier image load first so a recycled row does not show the previous
            // store's logo.
            ViewUtils.clearImage(it.binding.f as ImageView)
            ViewUtils.loadImage(itemView.logoPicture.currentUrl, it.binding.f as ImageView)

            (it.binding.i as TextView).text = itemView.store.getStoreNameAndBranch()
            // Groups with several items hide pickup time and stock and show a generic "various
            // options" text. Because rows are recycled, each branch must set every view's
            // visibility.
            if (group.size > 1) {
                (it.binding.d as TextView).visibility = View.GONE
                (it.binding.h as TextView).visibility = View.GONE
                (it.binding.e as TextView).text =
                    it.itemView.context.getString(R.string.browse_map_various_options)
                (it.binding.e as TextView).visibility = View.VISIBLE
            } else {
                (it.binding.d as TextView).visibility = View.VISIBLE
                val text = TimeUtil.pickupIntervalLabel(
                    it.itemView.context,
                    itemView.pickupInterval,
                    itemView.itemState,
                    false
                )
                // A pickup time is shown in the stronger colour only when both interval ends are
                // known.
                if (itemView.pickupInterval.intervalStart != null && itemView.pickupInterval.intervalEnd != null) {
                    (it.binding.d as TextView).setTextColor(
                        ContextCompat.getColor(
                            it.itemView.context,
                            R.color.neutral_80
                        )
                    )
                } else {
                    (it.binding.d as TextView).setTextColor(
                        ContextCompat.getColor(
                            it.itemView.context,
                            R.color.neutral_60
                        )
                    )
                }

                (it.binding.d as TextView).text = text
                // The stock label is shown only when the interval is missing or not recent, and
                // then only if fewer than 5 items remain or the item is not AVAILABLE.
                if (itemView.pickupInterval.intervalStart == null || itemView.pickupInterval.intervalEnd == null || TimeUtil.isNotRecent(itemView.pickupInterval.intervalStart)) {
                    if (itemView.itemsAvailable < 5 || itemView.itemState != ItemState.AVAILABLE) {
                        (it.binding.h as TextView).visibility = View.VISIBLE
                        (it.binding.h as TextView).text =
                            ViewUtils.getStockText(it.itemView.context, itemView)
                        (it.binding.h as TextView).background =
                            ViewUtils.getStockBackground(it.itemView.context, itemView)
                    } else {
                        (it.binding.h as TextView).visibility = View.GONE
                    }
                } else {
                    (it.binding.h as TextView).visibility = View.GONE
                }
                (it.binding.e as TextView).text =
                    ViewUtils.getItemDisplayName(it.itemView.context, group[0])
                (it.binding.e as TextView).visibility = View.VISIBLE
            }
            it.itemView.setOnClickListener(it)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.multiple_store_item_list_map, parent, false)
        // Looks up every required child view; the id of the first missing one is reported
        var missingId = R.id.arrow
        val arrow = ViewBindings.findChildViewById<View>(view, R.id.arrow) as ImageView?
        if (arrow != null) {
            missingId = R.id.itemInfo
            val itemInfo = ViewBindings.findChildViewById<View>(view, R.id.itemInfo) as TextView?
            if (itemInfo != null) {
                missingId = R.id.itemName
                val itemName = ViewBindings.findChildViewById<View>(view, R.id.itemName) as TextView?
                if (itemName != null) {
                    missingId = R.id.logo
                    val logo = ViewBindings.findChildViewById<View>(view, R.id.logo) as ImageView?
                    if (logo != null) {
                        // The root must be a RelativeLayout. It is passed twice to the binding, as
                        // the root and as a child slot.
                        val root = view as RelativeLayout
                        missingId = R.id.stockIcon
                        val stockIcon = ViewBindings.findChildViewById<View>(view, R.id.stockIcon) as TextView?
                        if (stockIcon != null) {
                            missingId = R.id.storeName
                            val storeName = ViewBindings.findChildViewById<View>(view, R.id.storeName) as TextView?
                            if (storeName != null) {
                                val binding = b_2(root, arrow, itemInfo, itemName, logo, root, stockIcon, storeName, 3)
                                return StoreGroupViewHolder(this, binding)
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a required child is missing from the inflated layout.
        throw NullPointerException("Missing required view with ID: ".concat(view.resources.getResourceName(missingId)))
    }
}
