/*
 * Binds one StoreView row for ItemAdapter. A tap on the row sends the bound item's id and the
 * hosting Activity to q_2.H, and a favorite tap passes the bound item to the adapter's
 * onItemClick, if one is set.
 */
package app.discover.items

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.discover2.BaseItemView as ListingItemView
import app.discover2.StoreView
import com.app.tgtg.model.remote.item.response.Item
import com.braintreepayments.api.q_2

class ItemViewHolder(
    val adapter: ItemAdapter,
    discoverItemView : StoreView,
) : RecyclerView.ViewHolder(discoverItemView), View.OnClickListener {

    /**
     * The same view as discoverItemView, typed as the discover2 base so that the adapter can
     * assign its item.
     */
    val discoverView: ListingItemView = discoverItemView

    init {
        discoverItemView.apply {
            // setup listeners for UI events.
            setOnClickListener(this@ItemViewHolder)
            // Favorite taps hand the bound item to the adapter's listener.
            favoriteOnClickLister = { adapter.onItemClick?.invoke(discoverView.item) }
        }

    }
     /**
      * Requires an Activity context and an Item bound to the view; every row is reported with the
      * Sold_Out portal.
      */
     override fun onClick(v: View) {
            q_2.H(
                itemView.context as Activity,
                (discoverView.item as Item).information.itemId, null, null,
                impressionPortal = "Sold_Out")
        }

}
