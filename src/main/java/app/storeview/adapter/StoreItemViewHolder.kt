/*
 * Holds one row's binding and the item last bound to it, and is its own click listener. A click
 * calls q_2.H with the adapter's activity, the item id, "MAP" and the adapter's storeId, and does
 * nothing while no item is set.
 */
package app.storeview.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.app.tgtg.model.remote.item.response.Item
import com.braintreepayments.api.q_2
import databinding.StorePreviewItemListBinding

class StoreItemViewHolder(private val adapter: StoreItemAdapter, val binding: StorePreviewItemListBinding): RecyclerView.ViewHolder(binding.root),
    View.OnClickListener {

    var item: Item? = null

    override fun onClick(v: View) {
        item?.let {
            q_2.H(
                adapter.activity,
                it.information.itemId,
                null,
                "MAP",
                null,
                false,
                false,
                false,
                adapter.storeId,
                null,
                null
            )
        }
    }
}
