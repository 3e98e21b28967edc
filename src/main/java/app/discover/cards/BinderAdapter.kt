package app.discover.cards

import androidx.recyclerview.widget.RecyclerView
import com.app.tgtg.model.remote.item.StoreInformation
import app.userreferral.model.ListingItem as ListItem
import app.discover2.StoreViewHolder2 as ListItemViewHolder
import app.discover2.StoreViewHolder
import rg.ItemBinder

class BinderAdapter(private val kind: Int, private val action: Function2<*, *, Unit>) : ItemBinder {
    @Suppress("UNCHECKED_CAST")
    override fun bind(item: Any, holder: RecyclerView.ViewHolder) {
        // kind 0 binds a StoreInformation to a StoreListAdapter.ViewHolder; every other kind binds
        // a ListItem to a ListItemViewHolder, and a mismatch throws ClassCastException.
        when (kind) {
            // The action is cast to take Any so both item and holder types fit one call.
            0 -> (action as Function2<Any, Any, Unit>).invoke(
                (item as StoreInformation),
                (holder as StoreViewHolder)
            )
            else -> (action as Function2<Any, Any, Unit>).invoke(item as ListItem, (holder as ListItemViewHolder))
        }
    }
}
