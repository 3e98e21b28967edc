/*
 * A FastAdapter row that shows a text and an optional icon in the extras card layout, bound
 * through ExtrasViewHolder.
 */
package discover.browse

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.app.tgtg.R
import com.mikepenz.fastadapter.items.AbstractItem

class ExtrasItem(val text: String, val imageRes: Int) : AbstractItem<RecyclerView.ViewHolder>() {
    override val type: Int get() = R.id.discover_extras_item

    override val layoutRes: Int get() = R.layout.discover_search_extras_card

    override fun getViewHolder(v: View): RecyclerView.ViewHolder = ExtrasViewHolder(v)

    override fun bindView(holder: RecyclerView.ViewHolder, payloads: List<Any>) {
        val h = holder as ExtrasViewHolder
        super.bindView(h, payloads)
        h.description.text = text
        // A negative imageRes, such as -1, skips setting an icon.
        if (imageRes > -1) h.icon.setImageResource(imageRes)
    }
}
