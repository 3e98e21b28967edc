/*
 * A FastAdapter row for an empty result that binds a title and a description into the no-stores
 * layout through NoStoresViewHolder.
 */
package discover.browse

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.app.tgtg.R
import com.mikepenz.fastadapter.items.AbstractItem

class NoStoresItem(val title: String, val description: String) : AbstractItem<RecyclerView.ViewHolder>() {
    /**
     * Each kind of row returns its own type id, which the adapter uses to pick the matching layout
     * and holder.
     */
    override val type: Int get() = R.id.browse_search_no_stores_item

    override val layoutRes: Int get() = R.layout.discover_search_no_stores_view

    override fun getViewHolder(v: View): RecyclerView.ViewHolder = NoStoresViewHolder(v)

    override fun bindView(holder: RecyclerView.ViewHolder, payloads: List<Any>) {
        val h = holder as NoStoresViewHolder
        super.bindView(h, payloads)
        h.title.text = title
        h.description.text = description
    }
}
