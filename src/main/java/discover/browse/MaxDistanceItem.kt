package discover.browse

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.app.tgtg.R
import items.LoadState

/**
 * A row showing only a text line, for the max-distance message, and reusing TitleViewHolder.
 */
class MaxDistanceItem(val text: String) : LoadState() {
    override val type: Int get() = R.id.browse_search_max_distance_item

    override val layoutId: Int get() = R.layout.discover_search_max_distance_view

    override fun createViewHolder(v: View): RecyclerView.ViewHolder = TitleViewHolder(v)

    override fun bind(holder: RecyclerView.ViewHolder, payloads: List<Any>) {
        val h = holder as TitleViewHolder
        super.bind(h, payloads)
        h.title.text = text
    }
}
