package app.discover.cards

import android.content.Context
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.util.Consumer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.discover2.StoreAdapter
import app.obnedor.actions.ActionLambda
import app.ui.ImageLoader
import app.userreferral.model.ListingItem
import com.app.tgtg.R
import com.app.tgtg.activities.tabdiscover.model.buckets.DiscoverBucket2
import com.app.tgtg.model.remote.discover.response.DiscoverBucket
import com.google.android.gms.internal.measurement.ViewExtensions
import j3.ResultConsumer
import rg.ItemBinder
import tracking.BucketImpression

/**
 * The default discover row: the bucket's title over a horizontal list of its items. A click on
 * the title opens the bucket (ActionLambda kind 3); each bind reports a [BucketImpression] with
 * the row's vertical position.
 */
class BucketListView(context: Context) : VariantInjectedBase(context, 0) {
    // Set by VariantInjectedBase (variant 0) before this constructor body runs.
    lateinit var imageLoader: ImageLoader
    var bucketImpressionListener: Function1<Any?, Unit>? = null
    var viewPool: RecyclerView.RecycledViewPool? = null
        set(value) {
            field = value
            value?.let { recyclerView.setRecycledViewPool(it) }
        }
    var itemConsumer: ItemBinder? = null
    var favoriteClickConsumer: ResultConsumer? = null
    var favoriteAdapterConsumer: ResultConsumer? = null

    private var verticalPosition = 0
    private val titleView: TextView
    private val recyclerView: RecyclerView
    val storeAdapter = StoreAdapter()

    init {
        val root = LayoutInflater.from(context)
            .inflate(R.layout.discover_bucket_view, this, false) as LinearLayout
        // The layout is an empty vertical container: the title and the item list go into it here.
        titleView = TextView(context)
        recyclerView = RecyclerView(context)
        recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        recyclerView.adapter = storeAdapter
        root.addView(titleView)
        root.addView(recyclerView)
        addView(root)
        layoutParams = RecyclerView.LayoutParams(-1, -2)
        storeAdapter.onFavoriteClick = Consumer { favoriteClickConsumer?.accept(it) }
        // A tapped card goes to the fragment with the list's adapter (its display and filler type).
        storeAdapter.onItemClick = Consumer { itemConsumer?.bind(it, storeAdapter) }
    }

    /** Called by the adapter before [setDiscoverRow], so the impression carries this position. */
    fun setVerticalPosition(position: Int) {
        verticalPosition = position
    }

    override fun setDiscoverRow(discoverRow: DiscoverBucket2) {
        if (discoverRow !is DiscoverBucket) return
        titleView.text = discoverRow.title
        storeAdapter.update(
            discoverRow.displayType ?: "",
            discoverRow.fillerType ?: "",
            discoverRow.items?.filterIsInstance<ListingItem>()
        )
        // The fragment keeps the adapter so favourite changes reach the row.
        favoriteAdapterConsumer?.accept(storeAdapter)
        val openBucket = ActionLambda(this, 3, discoverRow)
        ViewExtensions.setOnSafeClickListener(titleView) { openBucket.invoke(it) }
        bucketImpressionListener?.invoke(
            BucketImpression(
                discoverBucketId = discoverRow.bucketType,
                itemPositionVertical = verticalPosition,
            )
        )
    }
}
