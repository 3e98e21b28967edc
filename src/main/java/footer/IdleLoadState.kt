package footer

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.app.tgtg.R
import com.mikepenz.fastadapter.items.AbstractItem

/**
 * The browse list's footer row while no further page is loading: a progress row that stays
 * hidden unless [visible].
 */
class IdleLoadState : AbstractItem<RecyclerView.ViewHolder>() {
    var visible = true

    override val type: Int get() = R.id.browse_list_footer_item

    override val layoutRes: Int get() = R.layout.progress_item

    override fun getViewHolder(v: View): RecyclerView.ViewHolder = object : RecyclerView.ViewHolder(v) {}

    override fun bindView(holder: RecyclerView.ViewHolder, payloads: List<Any>) {
        super.bindView(holder, payloads)
        holder.itemView.visibility = if (visible) View.VISIBLE else View.GONE
    }
}
