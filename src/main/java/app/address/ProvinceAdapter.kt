/*
 * Shows a flat list that mixes header rows and province rows. getItemViewType maps each item's
 * itemType to view type 0 for HEADER and 1 for CONTENT. onCreateViewHolder turns those numbers
 * back into a text-bound holder or a ProvinceItemViewHolder that shares the adapter's
 * ProvinceWrapper callback. onBindViewHolder hands each holder its item together with the
 * adapter-wide selected flag.
 */
package app.address

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ProvinceItemBinding
import app.databinding.TextBinding

class ProvinceAdapter(
    private val listWithHeaders: ArrayList<ProvinceAdapterItem>,
    private val itemSelectedCallback: ProvinceWrapper
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * View type number for province rows; headers use the literal 0, so these two values must stay
     * distinct.
     */
    private val itemType: Int = 1
    /**
     * Read only when a row is bound and passed as isFocused, so rows already on screen keep the
     * old value until they are rebound.
     */
    var selected = false

    override fun getItemCount(): Int {
        return listWithHeaders.size
    }

    override fun getItemViewType(position: Int): Int {
        return when (listWithHeaders[position].itemType) {
            ProvinceItemType.HEADER -> 0
            ProvinceItemType.CONTENT -> itemType
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as AbstractItemViewHolder).bind(
            listWithHeaders[position],
            selected
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> {
                ItemViewHolder(
                    itemBinding = TextBinding.inflate(LayoutInflater.from(parent.context))
                )
            }
            itemType -> {
                ProvinceItemViewHolder(
                    itemBinding = ProvinceItemBinding.inflate(LayoutInflater.from(parent.context)),
                    provinceSelectedCallback = itemSelectedCallback
                )
            }
            else -> {
                // Reached only for view types other than 0 and 1, which getItemViewType never
                // returns.
                throw IllegalStateException("view not set")
            }
        }
    }

}
