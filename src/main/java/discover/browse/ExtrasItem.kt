package discover.browse

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.app.tgtg.R
import items.LoadState

class ExtrasItem(val text: String, val imageRes: Int) : LoadState() {
    override val type: Int get() = R.id.discover_extras_item

    override val layoutId: Int get() = R.layout.discover_search_extras_card

    override fun createViewHolder(v: View): RecyclerView.ViewHolder = ExtrasViewHolder(v)

    override fun bind(holder: RecyclerView.ViewHolder, payloads: List<Any>) {
        val h = holder as ExtrasViewHolder
        super.bind(h, payloads)
        h.description.text = text
        // A negative imageRes means "no icon". The existing icon is then left as is, so a recycled
        // row may keep an old image.
        if (imageRes > -1) h.icon.setImageResource(imageRes)
    }
}
