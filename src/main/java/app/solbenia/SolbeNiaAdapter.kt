/*
 * Backs the hidden-stores list. items holds the rows, mode is pushed into every row when it is
 * bound, and the two consumers are shared by all rows this adapter creates.
 */
package app.solbenia

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.app.tgtg.model.remote.item.response.Item
import androidx.core.util.Consumer as ResultConsumer

/**
 * Adapter for the hidden stores RecyclerView.
 */
class SolbeNiaAdapter(context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var mode: Int = 0

    val items = ArrayList<Item>()

    var onShowConsumer: ResultConsumer<Any?>? = null

    var onDeleteConsumer: ResultConsumer<Any?>? = null

    override fun getItemCount(): Int = items.size

    /**
     * Holders of any other type are left unbound. Each row gets its item first and then the
     * current mode, because setMode wires the clicks that read that item.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is SolbeNiaViewHolder) {
            val listItem = holder.itemView as SolbeNiaListItem
            val item = items[position]
            listItem.setItem(item)
            listItem.setMode(mode)
        }
    }

    /**
     * Both consumers must be set before the first row is created, or the !! throws. viewType is
     * ignored.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val context = parent.context
        val showConsumer = onShowConsumer!!
        val deleteConsumer = onDeleteConsumer!!
        return SolbeNiaViewHolder(SolbeNiaListItem(context, showConsumer, deleteConsumer))
    }
}
