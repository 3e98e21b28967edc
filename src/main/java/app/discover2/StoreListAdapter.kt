/*
 * Shows a list of StoreInformation records, each bound into a SupermarketView wrapped in a
 * StoreViewHolder; the items list alone drives both the row count and what each row binds.
 */
package app.discover2

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import j3.ResultConsumer
import com.app.tgtg.R
import com.app.tgtg.model.remote.item.StoreInformation

class StoreListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var title: String? = null
    var subtitle: String?= null
    var listener: ResultConsumer?= null
    val items: ArrayList<StoreInformation> = ArrayList()

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val storeViewHolder = holder as StoreViewHolder
        val item = items[position]
        storeViewHolder.discoverItemView.item = item

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return StoreViewHolder(this, SupermarketView(parent.getContext()))
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Every position reports the same type, the supermarket layout id, so all rows share one
     * holder kind and the StoreViewHolder cast in onBindViewHolder holds.
     */
    override fun getItemViewType(position: Int): Int {
        return R.layout.discover_supermarket_view
    }

}
