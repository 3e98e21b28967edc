/*
 * Feeds a fixed list of items into item-card view holders and passes its store name and ID along
 * for click handling.
 */
package app.actions

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui3.ItemView as DiscoverItemView
import app.userreferral.model.ListingItem

class StoreItemsAdapter(
    val items: List<ListingItem>,
    val storeName: String?,
    val storeId: String?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(vh: RecyclerView.ViewHolder, position: Int) {
        val storeItemViewHolder = vh as StoreItemViewHolder
        storeItemViewHolder.view.item = items[position]
        // The last item is full width, and when the count is even, so is the one before it. With 4
        // items, positions 2 and 3 qualify; with 3 items, only position 2 does.
        val shouldUseFullWidth = (position == items.size - 1) || (items.size % 2 == 0 && position == items.size - 2)
        storeItemViewHolder.view.setItemWidth(shouldUseFullWidth)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return StoreItemViewHolder(
            this, DiscoverItemView(parent.context)
        )
    }
}
