/*
 * Handles taps on a store group row by passing the row's items to the map screen through the
 * adapter's listener.
 */
package app.browse2

import android.app.Activity
import android.support.v4.media.b_2
import android.view.View
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import app.browse.animation.BrowseMapFragment
import com.app.tgtg.model.remote.item.response.Item
import dagger.hilt.android.internal.managers.FragmentComponentManager
import app.util.ViewUtils

class StoreGroupViewHolder(
    private val adapter: StoreGroupAdapter,
    val binding: b_2
) : RecyclerView.ViewHolder(binding.b as RelativeLayout), View.OnClickListener {

    var items: List<Item>? = null

    /**
     * Does nothing until binding sets items, or while the activity is not running. Several items
     * open a store preview and a single item opens its details, each using the first item.
     */
    override fun onClick(v: View) {
        items?.let {
            if (ViewUtils.isActivityRunning(itemView.context)) {
                val activity = FragmentComponentManager.findActivity(itemView.context) as Activity
                it.let { items ->
                    if (items.size > 1) {
                        // The listener must be a BrowseMapFragment, since it is cast to one here.
                        // A null listener leaves the tap ignored.
                        adapter.listener?.let { listener ->
                            (listener as BrowseMapFragment).showStorePreview(items[0])
                        }
                    } else {
                        adapter.listener?.let { listener ->
                            (listener as BrowseMapFragment).openItemDetails(items[0])
                        }
                    }
                }
            }
        }
    }
}
