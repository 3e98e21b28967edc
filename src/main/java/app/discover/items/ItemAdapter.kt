/*
 * Adapter that shows each ListingItem in a newly built StoreView and keeps an optional listener
 * that its view holders call on favorite taps.
 */
package app.discover.items

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.discover2.StoreView
import app.userreferral.model.ListingItem

class ItemAdapter(
    data: ArrayList<ListingItem>,
    onItemClick: NearByStoresListener?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Keeps the caller's list itself rather than a copy.
     */
    val items: List<ListingItem> = data

    val onItemClick: ((Any?) -> Unit)? = onItemClick

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = ItemViewHolder(
        this,
        StoreView(parent.context)
    )

    /**
     * The cast holds because onCreateViewHolder only creates ItemViewHolder, using one holder type
     * for every viewType.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ItemViewHolder).discoverView.item = items[position]
    }

}
