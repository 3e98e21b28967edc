/*
 * Tells DiffUtil how two ListingItem lists line up, for StoreAdapter's updates. Identity is
 * checked per item type: placeholders match by equality and real items match by item ID. Whether
 * content has changed is left to each item's own comparison.
 */
package app.discover2

import androidx.recyclerview.widget.DiffUtil
import app.userreferral.model.ListingItem
import app.userreferral.model.PlaceholderItem
import com.app.tgtg.model.remote.item.response.Item

class ItemDiffCallback(
    private val oldList: ArrayList<ListingItem>,
    private val newList: ArrayList<ListingItem>,
) : DiffUtil.Callback() {

    override fun getOldListSize() = oldList.size

    override fun getNewListSize() = newList.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val newItem = newList[newItemPosition]
        val oldItem = oldList[oldItemPosition]

        return when {
            newItem is PlaceholderItem && oldItem is PlaceholderItem -> {
                // Identity rests on PlaceholderItem's equals, so two placeholders built with the
                // same flag may count as the same row.
                newItem == oldItem
            }
            newItem is Item && oldItem is Item -> {
                newItem.information.itemId == oldItem.information.itemId
            }
            else -> {
                // A mix of types never matches, so switching between placeholders and real items
                // becomes a removal plus an insertion.
                false
            }
        }
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val newItem = newList[newItemPosition]
        val oldItem = oldList[oldItemPosition]

        // The old item decides which shown fields count. A false result makes DiffUtil report the
        // row as changed.
        return oldItem.displayedParametersAreEqual(newItem)
    }
}
