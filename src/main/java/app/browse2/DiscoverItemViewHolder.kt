/*
 * Wraps a BaseItemListView as a row and hands it back so an adapter can bind items into it.
 */
package app.browse2

import androidx.recyclerview.widget.RecyclerView
import app.map.items.BaseItemListView

class DiscoverItemViewHolder(
    private val discoverItemView: BaseItemListView
) : RecyclerView.ViewHolder(discoverItemView) {

    fun getDiscoverView() = discoverItemView
}
