package app.discover.cards

import android.content.Context
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.discover2.StoreListAdapter
import app.network2.CallbackDispatcher
import com.app.tgtg.R
import com.app.tgtg.activities.tabdiscover.model.buckets.DiscoverBucket2
import com.app.tgtg.activities.tabdiscover.model.buckets.StoreBucket
import com.app.tgtg.model.remote.discover.response.DiscoverBucket
import com.app.tgtg.model.remote.item.response.Item
import com.google.android.gms.internal.measurement.ViewExtensions
import rg.ItemBinder

/**
 * The supermarket row: the bucket's title over a horizontal list of its stores, one store per
 * distinct store of the bucket's items. A click on the title opens the bucket page
 * (CallbackDispatcher kind 20).
 */
class BucketRowView(context: Context) : DiscoverRowView(context) {
    lateinit var bucket: DiscoverBucket
    var viewPool: RecyclerView.RecycledViewPool? = null
        set(value) {
            field = value
            value?.let { recyclerView.setRecycledViewPool(it) }
        }
    var itemConsumer: ItemBinder? = null

    private val titleView: TextView
    private val recyclerView: RecyclerView
    private val storeListAdapter = StoreListAdapter()

    init {
        val root = LayoutInflater.from(context)
            .inflate(R.layout.discover_supermarket_bucket_view, this, false) as LinearLayout
        // The layout is an empty vertical container: the title and the store list go into it.
        titleView = TextView(context)
        recyclerView = RecyclerView(context)
        recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        recyclerView.adapter = storeListAdapter
        root.addView(titleView)
        root.addView(recyclerView)
        addView(root)
        layoutParams = RecyclerView.LayoutParams(-1, -2)
    }

    override fun setDiscoverRow(discoverRow: DiscoverBucket2) {
        if (discoverRow !is StoreBucket) return
        bucket = discoverRow.storeBucket
        titleView.text = bucket.title
        storeListAdapter.title = bucket.title
        storeListAdapter.subtitle = bucket.subtitle
        storeListAdapter.items.clear()
        bucket.items?.filterIsInstance<Item>()
            ?.map { it.store }
            ?.distinctBy { it.store_id }
            ?.let { storeListAdapter.items.addAll(it) }
        storeListAdapter.notifyDataSetChanged()
        ViewExtensions.setOnSafeClickListener(titleView, CallbackDispatcher(20, this))
    }
}
