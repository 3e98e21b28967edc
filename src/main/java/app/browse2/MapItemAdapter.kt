/*
 * Turns a flat item list into RecyclerView rows, one row per distinct itemPosition value. setItems
 * drops repeated item ids and rebuilds every row. getItemViewType picks a layout id from how many
 * stores a row spans, and onCreateViewHolder maps that id back to a view class. Each bound row
 * also shows its 1-based place among all rows.
 */
package app.browse2

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.map.items.BaseComponentHost
import app.browse.animation.itemPosition
import app.map.items.MultipleStoreItemView
import app.map.items.SingleStoreItemView
import com.app.tgtg.R
import com.app.tgtg.model.remote.item.response.Item
import java.util.ArrayList

class MapItemAdapter(
    private val subItemActionListener: BaseComponentHost
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val items = ArrayList<List<Item>>()
    fun setItems(listItems: ArrayList<Item>) {
        // This clears the field, because the local named items is declared only after this line.
        // The same shadowing is why the final step writes through this.items.
        items.clear()
        val items = listItems
        // Keep only the first item for each item id, then group by map position
        val allItems: ArrayList<Item> = ArrayList<Item>()
        // Example: ids 1, 2, 1, 3 with positions P, Q, P, P leave the first id-1 item, then id 2,
        // then id 3. groupBy keeps the order in which keys are first seen, so the rows become
        // [id1, id3] and [id2].
        val ids = LinkedHashSet(items.map { it.information.itemId })
        ids.mapNotNull { id ->
            items.find { it.information.itemId == id }?.let { allItems.add(it) }
        }

        allItems.groupBy { it.itemPosition }.let {
            this.items.addAll(it.values)
        }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /** The row holding [item] (by item id), or -1 when no row does. */
    fun search(item: Item): Int =
        items.indexOfFirst { row -> row.any { it.information.itemId == item.information.itemId } }

    override fun getItemViewType(position: Int): Int {
        // A row uses the multiple-store layout when its items carry more than one distinct
        // store_id. The layout id also serves as the view type.
        return items[position].groupBy { it.store.store_id }.values.let {
            if (it.size > 1) {
                R.layout.item_list_map_multiple_store
            } else {
                R.layout.item_list_map_single_store
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as DiscoverItemViewHolder).let {
            it.getDiscoverView().item = items[position]
            it.getDiscoverView().subItemActionListener = subItemActionListener
            if (it.getDiscoverView() is SingleStoreItemView) {
                (it.getDiscoverView() as SingleStoreItemView).apply {
                    val size = items.size
                    // The string receives the 1-based row number and the total row count. For
                    // example, position 2 of 5 rows gives 3 and 5.
                    val format = context.getString(R.string.browse_map_store_counter).format(position + 1, size)
                    (binding.storeCounter as TextView).text = format
                }
            } else if(it.getDiscoverView() is MultipleStoreItemView) {
                (it.getDiscoverView() as MultipleStoreItemView).apply {
                    val size = items.size
                    val format = context.getString(R.string.browse_map_store_counter).format(position + 1, size)
                    (binding.storeCounter as TextView).text = format
                }
            }
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any unknown view type falls back to the single-store view.
        val view = when (viewType) {
            R.layout.item_list_map_single_store -> SingleStoreItemView(parent.context)
            R.layout.item_list_map_multiple_store -> MultipleStoreItemView(parent.context)
            else -> SingleStoreItemView(parent.context)
        }
        return DiscoverItemViewHolder(view)
    }
}
