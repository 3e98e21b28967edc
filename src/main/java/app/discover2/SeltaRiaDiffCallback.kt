/*
 * Tells DiffUtil how two SeltaRiaItem lists differ: rows match by information.itemId, and a
 * matched row counts as unchanged when displayedParametersAreEqual holds.
 */
package app.discover2

import androidx.recyclerview.widget.DiffUtil
import com.app.tgtg.model.remote.item.response.SeltaRiaItem

class SeltaRiaDiffCallback(private val oldList: ArrayList<SeltaRiaItem>, private val newList: ArrayList<SeltaRiaItem>) : DiffUtil.Callback() {

    override fun getOldListSize(): Int = oldList.size

    override fun getNewListSize(): Int = newList.size

    /**
     * The same itemId means the same row, even if other fields changed.
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean = newList[newItemPosition].information.itemId == oldList[oldItemPosition].information.itemId
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean = oldList[oldItemPosition].displayedParametersAreEqual(newList[newItemPosition])

}
