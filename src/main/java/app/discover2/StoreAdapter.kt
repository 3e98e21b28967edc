/*
 * Fills a grid of store cards from a list of ListingItem. An empty list is replaced by two
 * placeholder views. update stores the display settings, diffs the new list against the current
 * one and sends the changes to this adapter. Each position is bound on a StoreViewHolder2, which
 * routes taps back through onItemClick and onFavoriteClick. StoreItemView cards also get extra
 * styling and a last-row flag.
 */
package app.discover2

import app.ui3.ItemView as StoreItemView
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.userreferral.model.ListingItem
import app.userreferral.model.PlaceholderItem
import androidx.core.util.Consumer as ResultConsumer
import com.app.tgtg.R
import app.utils.dp

class StoreAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val items = ArrayList<ListingItem>()

    lateinit var displayType: String

    lateinit var fillerType: String

    var onItemClick: ResultConsumer<Any>? = null

    var onFavoriteClick: ResultConsumer<Any>? = null

    /**
     * A null list leaves the items as they are, though the two type strings are still updated.
     */
    fun update(displayType: String, fillerType: String, newItems: List<ListingItem>?) {
        this.displayType = displayType
        this.fillerType = fillerType
        if (newItems != null) {
            val items = ArrayList(newItems)
            // An empty list becomes two placeholders, one built with true and one with false. They
            // are diffed like any other items.
            if (items.isEmpty()) {
                items.add(PlaceholderItem(true))
                items.add(PlaceholderItem(false))
            }
            val diffCallback = ItemDiffCallback(this.items, items)
            val diffResult = DiffUtil.calculateDiff(diffCallback)
            this.items.clear()
            this.items.addAll(items)
            // This adapter has no header, so diff positions are used as they are.
            diffResult.dispatchUpdatesTo(this)
        }
    }

    override fun getItemCount() = items.size

    override fun getItemViewType(position: Int): Int {
        return when (items[position]) {
            is PlaceholderItem -> {
                R.layout.discover_empty_favorite_view
            }
            else -> {
                R.layout.discover_store_view
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as StoreViewHolder2).apply {
            discoverItemView.item = items[position]
            // Only StoreItemView gets the extra views, the minimum height and the last-row flag.
            if (discoverItemView is StoreItemView) {
                val binding = discoverItemView.binding
                binding.lowerRight.isVisible = true
                binding.upperSense.isVisible = true
                binding.priceLeft.minimumHeight = 84.dp

                // Items in the last row get the item width flag
                if (items.size % 3 == 0) {
                    if (position == items.size - 1 || position == items.size - 2 || position == items.size - 3) {
                        discoverItemView.setItemWidth(true)
                    } else {
                        discoverItemView.setItemWidth(false)
                    }
                } else if (items.size % 3 == 2) {
                    if (position == items.size - 1 || position == items.size - 2) {
                        discoverItemView.setItemWidth(true)
                    } else {
                        discoverItemView.setItemWidth(false)
                    }
                } else {
                    if (position == items.size - 1) {
                        discoverItemView.setItemWidth(true)
                    } else {
                        discoverItemView.setItemWidth(false)
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val context = parent.context
        val discoverItemView = when (viewType) {
            R.layout.discover_empty_favorite_view -> {
                EmptyFavoriteView(context)
            }
            R.layout.discover_store_view -> {
                StoreView(context)
            }
            R.layout.store_view_item_view -> {
                StoreItemView(context)
            }
            else -> {
                // Any unrecognized type falls back to a StoreView.
                StoreView(context)
            }
        }
        return StoreViewHolder2(this, discoverItemView)
    }
}
