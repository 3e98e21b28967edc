/*
 * Feeds the discover list. rows holds the buckets in display order, and each row's layout file is
 * its view type. onCreateViewHolder turns that layout into a row view and wires the adapter's
 * callbacks into it, and onBindViewHolder hands the row to that view. The callback fields are read
 * only when a view is created, so they must be assigned before the list first lays out; later
 * assignments do not reach existing views.
 */
package app.discover.cards

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.listeners.ConcurrentRunnable
import com.app.tgtg.R
import com.app.tgtg.activities.tabdiscover.model.buckets.DiscoverBucket2
import com.app.tgtg.model.remote.discover.response.DiscoverBucket

class DiscoverAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var supermarketItemConsumer: Function2<Any?, Any?, Unit>? = null
    var itemConsumer: Function2<Any?, Any?, Unit>? = null
    var favoriteAdapterConsumer: Function1<Any?, Unit>? = null
    var favoriteClickConsumer: Function1<Any?, Unit>? = null
    var impressionConsumer: Function1<Any?, Unit>? = null
    var rowRemovedCallback: Function0<Unit>? = null
    var seltaRiaConsumer: Function1<Any?, Unit>? = null

    val rows = ArrayList<DiscoverBucket2>()
    /**
     * Shared by every BucketRowView and BucketListView, so their inner lists reuse item views from
     * one pool.
     */
    val viewPool = RecyclerView.RecycledViewPool()

    fun indexOfRow(row: DiscoverBucket2): Int {
        // Matches by runtime class, not by equality, so it returns the first row of the same type,
        // or -1 when none matches.
        return rows.indexOfFirst { it::class.java == row::class.java }
    }

    override fun getItemCount(): Int {
        return rows.size
    }

    override fun getItemViewType(position: Int): Int {
        // The layout resource id is the view type that onCreateViewHolder switches on.
        return rows[position].getLayoutFile()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Every holder created in onCreateViewHolder is a BucketViewHolder, so the cast holds.
        val bucketViewHolder = holder as BucketViewHolder
        val row = rows[position]

        val view = bucketViewHolder.bucketView
        if (view is BucketListView) {
            // Called before setDiscoverRow, so the position is already in place when the row is
            // bound.
            view.setVerticalPosition(position)
        }
        bucketViewHolder.bucketView.setDiscoverRow(row)

        if (row is DiscoverBucket && row.displayType == "RECOMMENDATIONS") {
            // Recommendation rows keep their holder out of recycling, so that view is never reused
            // for another row.
            bucketViewHolder.setIsRecyclable(false)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val context = parent.context

        val bucketView: DiscoverRowView = when (viewType) {
            R.layout.discover_almost_sold_out_view -> AlmostSoldOutView(context)

            R.layout.discover_carousel -> {
                CarouselView(context).also {
                    it.selfRemovalRunnable = ConcurrentRunnable(it, 24, this)
                }
            }

            R.layout.discover_delivery_card -> DeliveryCardView(context)

            R.layout.discover_donation_view -> BucketCardView(context)

            R.layout.discover_dynamic_pricing_card -> {
                DynamicPricingView(context).also {
                    // Dismissing the card runs RowCallback kind 0, which removes the row from this
                    // adapter.
                    it.notifyCardDismissed = RowCallback(this, 0)
                }
            }

            R.layout.discover_flash_sales_view -> {
                SeltaRiaView(context).also {
                    it.seltaRiaConsumer = seltaRiaConsumer?.let { func -> FunctionConsumer(0, func) }
                }
            }

            R.layout.discover_location_card -> DiscoverLocationCardView(context)

            R.layout.discover_not_live_here_view -> NotLiveHereCardView(context)

            R.layout.discover_nothing_within_distance_view -> NothingWithinDistanceView(context)

            R.layout.discover_rating -> {
                RetryCardView(context).also {
                    it.selfRemovalRunnable = ConcurrentRunnable(it, 25, this)
                }
            }

            R.layout.discover_store_referral -> ReferralCardView(context)

            R.layout.discover_supermarket_bucket_view -> {
                BucketRowView(context).also {
                    it.viewPool = viewPool
                    // Wrapped only when the consumer is already set; otherwise the view gets null
                    // and keeps it.
                    it.itemConsumer = supermarketItemConsumer?.let { func -> BinderAdapter(0, func) }
                }
            }

            R.layout.discover_user_referral -> ReferralCardView2(context)

            R.layout.search_and_filter_card -> SearchAndFilterCardView(context)

            else -> {
                BucketListView(context).also {
                    // Impressions from the list reach impressionConsumer through RowCallback kind
                    // 1.
                    it.bucketImpressionListener = RowCallback(this, 1)
                    it.viewPool = viewPool
                    it.itemConsumer = itemConsumer?.let { func -> BinderAdapter(1, func) }
                    // FunctionConsumer kind 1 casts each value to ListingItem and kind 2 casts it
                    // to StoreAdapter before calling the consumer.
                    it.favoriteClickConsumer = favoriteClickConsumer?.let { func -> FunctionConsumer(1, func) }
                    it.favoriteAdapterConsumer = favoriteAdapterConsumer?.let { func -> FunctionConsumer(2, func) }
                }
            }
        }

        return BucketViewHolder(bucketView)
    }
}
