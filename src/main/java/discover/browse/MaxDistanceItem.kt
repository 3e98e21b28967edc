/*
 * A FastAdapter row that shows one max-distance message. It reuses TitleViewHolder, so its layout
 * must contain a view with the id title.
 */
package discover.browse

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.app.tgtg.R
import com.mikepenz.fastadapter.items.AbstractItem

class MaxDistanceItem(val text: String) : AbstractItem<RecyclerView.ViewHolder>() {
    /**
     * A separate type id keeps these rows from sharing recycled holders with other kinds of row.
     */
    override val type: Int get() = R.id.browse_search_max_distance_item

    override val layoutRes: Int get() = R.layout.discover_search_max_distance_view

    override fun getViewHolder(v: View): RecyclerView.ViewHolder = TitleViewHolder(v)

    override fun bindView(holder: RecyclerView.ViewHolder, payloads: List<Any>) {
        val h = holder as TitleViewHolder
        super.bindView(h, payloads)
        h.title.text = text
    }
}
