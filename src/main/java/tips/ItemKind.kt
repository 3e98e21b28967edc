/*
 * A FastAdapter row that shows a tip. The adapter inflates the layout named by layoutRes and wraps
 * it with getViewHolder. That holder finds the text and icon views once, and bindView then writes
 * this item's text and drawable into them.
 */
package tips

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.recyclerview.widget.RecyclerView
import com.app.tgtg.R
import com.mikepenz.fastadapter.items.AbstractItem

/** A tip row of the browse list (e.g. how to mark a favourite): its [text] beside an [icon]. */
class ItemKind(val text: String, @DrawableRes val icon: Int) : AbstractItem<ItemKind.ViewHolder>() {

    /**
     * The row id doubles as the view type, so tip rows reuse holders only from other tip rows.
     */
    override val type: Int
        get() = R.id.browse_list_tip

    override val layoutRes: Int
        get() = R.layout.browse_list_tip

    override fun getViewHolder(v: View): ViewHolder = ViewHolder(v)

    override fun bindView(holder: ViewHolder, payloads: List<Any>) {
        super.bindView(holder, payloads)
        holder.text.text = text
        holder.icon.setImageResource(icon)
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val text: TextView = view.findViewById(R.id.tipText)
        val icon: ImageView = view.findViewById(R.id.tipIcon)
    }
}
