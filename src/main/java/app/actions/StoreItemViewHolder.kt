/*
 * Holds one item card in the store's item list. A tap passes the item's ID and the adapter's store
 * name and ID to q_2.H; the holder registers itself as the view's click listener in init.
 */
package app.actions

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui3.ItemView as DiscoverItemView
import com.app.tgtg.model.remote.item.response.Item
import com.braintreepayments.api.q_2

class StoreItemViewHolder(val adapter: StoreItemsAdapter, val view: DiscoverItemView) :
    RecyclerView.ViewHolder(view), View.OnClickListener {
    override fun onClick(v: View) {
        q_2.H(itemView.context as Activity, (view.item as Item).information.itemId, null, "STORE", adapter.storeName, false, false, false, "Screen_Store", adapter.storeId, null)
    }

    init {
        view.setOnClickListener(this)
    }
}
