/*
 * Holds one BaseItemView for StoreAdapter and sends its taps to the adapter's callbacks. If there
 * is no network, a tap shows a toast instead. Item taps pass the view itself, while favorite taps
 * pass its item.
 */
package app.discover2

import app.ui3.ItemView as StoreItemView
import android.view.View
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import com.app.tgtg.R
import util.isNetworkAvailable

class StoreViewHolder2(
    private val adapter: StoreAdapter,
    val discoverItemView: BaseItemView,
) : RecyclerView.ViewHolder(discoverItemView), View.OnClickListener {

    companion object {
        const val viewType = 0
    }

    init {
        discoverItemView.setOnClickListener(this)
        // A favorite tap is forwarded only from a StoreItemView or StoreView that has a non-null
        // item. The callback is read at tap time.
        discoverItemView.favoriteOnClickLister = {
            if (discoverItemView is StoreItemView) {
                discoverItemView.item?.let { adapter.onFavoriteClick?.accept(it) }
            } else if (discoverItemView is StoreView) {
                discoverItemView.item?.let { adapter.onFavoriteClick?.accept(it) }
            }
        }
    }

    override fun onClick(v: View) {
        if (!discoverItemView.context.isNetworkAvailable()) {
            Toast.makeText(
                discoverItemView.context,
                discoverItemView.context.getString(R.string.generic_error_unable_to_connect_to_internet_please_try_again_later),
                Toast.LENGTH_SHORT
            ).show()
        } else {
            // Views of any other type raise nothing. The view is passed, not its item, so
            // receivers read the item from it.
            if (discoverItemView is StoreView || discoverItemView is StoreItemView) {
                adapter.onItemClick?.accept(discoverItemView)
            }
        }
    }
}
