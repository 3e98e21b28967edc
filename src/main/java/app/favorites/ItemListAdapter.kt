/*
 * Builds the holders for the favorites list: view type BASE_ITEM gets an item card with an
 * ItemViewHolder that receives the change callback, type 0 gets a progress overlay with a
 * LoadItemHolder, and any other type throws.
 */
package app.favorites

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import databinding.ItemCardBinding
import app.databinding.ProgressOverlayBinding
import app.paging.ui.AdapterCallback
import app.paging.ui.BaseHolder
import app.paging.ui.ListItem
import app.paging.ui.ItemAdapter
import app.paging.ui.LoadItemHolder
import java.util.ArrayList

class ItemListAdapter(
    itemChangedCallback: AdapterCallback,
    items2: ArrayList<ListItem>
) : ItemAdapter(itemChangedCallback, items2) {

    /**
     * Private copies of the constructor arguments; the callback is handed to every item holder
     * created here.
     */
    private val itemChangedCallback: AdapterCallback
    private val items2: List<ListItem>

    init {
        this.itemChangedCallback = itemChangedCallback
        this.items2 = items2
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view: BaseHolder
        when(viewType) {
            BASE_ITEM -> {
                // Inflated without a parent and left unattached; RecyclerView attaches the
                // returned holder's view itself.
                val inflate = ItemCardBinding.inflate(
                    LayoutInflater.from(parent.context),
                    null,
                    false
                )
                view = ItemViewHolder(inflate, itemChangedCallback)
            }
            0 -> {
                val inflate = ProgressOverlayBinding.inflate(
                    LayoutInflater.from(parent.context),
                    null,
                    false
                )
                view = LoadItemHolder(inflate)
            }
            else -> {
                // An unknown view type throws IllegalStateException instead of returning a holder.
                error("view not set")
            }
        }
        return view
    }
}
