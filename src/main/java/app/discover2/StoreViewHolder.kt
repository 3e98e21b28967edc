/*
 * Listens for taps on a SupermarketView. If there is no network, it shows a short toast. Otherwise
 * it passes the view's item to the adapter's listener.
 */
package app.discover2

import android.view.View
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import com.app.tgtg.R
import util.isNetworkAvailable

class StoreViewHolder(
    private val adapter: StoreListAdapter,
    val discoverItemView: SupermarketView,
) : RecyclerView.ViewHolder(discoverItemView), View.OnClickListener {

    init {
        discoverItemView.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        if (!discoverItemView.context.isNetworkAvailable()) {
            Toast.makeText(
                discoverItemView.context,
                discoverItemView.context.getString(R.string.generic_error_unable_to_connect_to_internet_please_try_again_later),
                Toast.LENGTH_SHORT
            ).show()
        } else {
            // Nothing happens if the adapter has no listener.
            adapter.listener?.accept(discoverItemView.item)
        }
    }
}
