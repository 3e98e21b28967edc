package app.discover.cards

import androidx.recyclerview.widget.RecyclerView
import com.app.tgtg.model.remote.item.StoreInformation
import app.userreferral.model.ListingItem as ListItem
import app.discover2.StoreViewHolder2 as ListItemViewHolder
import app.discover2.StoreViewHolder
import app.discover2.BaseItemView
import app.discover2.StoreAdapter
import rg.ItemBinder

class BinderAdapter(private val kind: Int, private val action: Function2<*, *, Unit>) : ItemBinder {
    @Suppress("UNCHECKED_CAST")
    override fun bind(item: Any, holder: Any) {
        // kind 0 binds a StoreInformation to a StoreListAdapter.ViewHolder; every other kind binds
        // a tapped card view to its StoreAdapter, and a mismatch throws ClassCastException.
        when (kind) {
            // The action is cast to take Any so both item and holder types fit one call.
            0 -> (action as Function2<Any, Any, Unit>).invoke(
                (item as StoreInformation),
                (holder as StoreViewHolder)
            )
            else -> (action as Function2<Any, Any, Unit>).invoke(item as BaseItemView, (holder as StoreAdapter))
        }
    }
}
