package app.discover.cards

import androidx.recyclerview.widget.t0_2
import com.app.tgtg.model.remote.item.StoreInformation
import app.discover2.ListItem
import app.discover2.ListItemViewHolder
import app.discover2.StoreListAdapter
import rg.ItemBinder

class BinderAdapter(private val kind: Int, private val action: Function2<*, *, Unit>) : ItemBinder {
    @Suppress("UNCHECKED_CAST")
    override fun bind(item: Any, holder: t0_2) {
        // kind 0 binds a StoreInformation to a StoreListAdapter.ViewHolder; every other kind binds
        // a ListItem to a ListItemViewHolder, and a mismatch throws ClassCastException.
        when (kind) {
            // The action is cast to take Any so both item and holder types fit one call.
            0 -> (action as Function2<Any, Any, Unit>).invoke(
                (item as StoreInformation),
                (holder as StoreListAdapter.ViewHolder)
            )
            else -> (action as Function2<Any, Any, Unit>).invoke(item as ListItem, (holder as ListItemViewHolder))
        }
    }
}
