package app.favorites

import android.content.Intent
import app.network2.CallbackDispatcher
import app.paging.ui.AdapterCallback
import com.app.tgtg.activities.itemview.ItemViewActivity
import com.app.tgtg.model.remote.item.response.Item
import databinding.ItemCardBinding

/**
 * Groups an item with its card binding and change callback so they travel together.
 */
class ItemBindingState(
    val item: Item,
    val itemBinding: ItemCardBinding,
    val itemChangedCallback: AdapterCallback,
) {
    /** The heart was tapped: the item leaves the favourites (CallbackDispatcher kind 2). */
    fun onFavoriteClicked() {
        CallbackDispatcher(2, this).onClick(itemBinding.favIcon)
    }

    /** The card was tapped: the bag's page opens. */
    fun onItemClicked() {
        val context = itemBinding.root.context
        context.startActivity(Intent(context, ItemViewActivity::class.java).putExtra("item_id", item.information.itemId))
    }
}
