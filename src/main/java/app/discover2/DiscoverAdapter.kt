/*
 * Shows the buckets list as Discover rows: each bucket's layoutFile serves as the view type, that
 * type picks the card view built in onCreateViewHolder, and onBindViewHolder hands the bucket at
 * that position to its card.
 */
package app.discover2

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.discover.cards.CareersCardView
import app.discover.cards.HowDoesItWorkCardView
import app.listeners.ConcurrentRunnable
import app.network2.CallbackDispatcher
import j3.ResultConsumer
import com.app.tgtg.R
import com.app.tgtg.activities.tabdiscover.model.buckets.DiscoverBucket2

class DiscoverAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val buckets = ArrayList<DiscoverBucket2>()
    var resultConsumer: ResultConsumer? = null
    /** Told (with true) when a row removed itself from the list. */
    var dismissListener: ResultConsumer? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        CardViewHolder(
            when (viewType) {
                // Careers cards report through a CallbackDispatcher tagged 22 with this adapter.
                R.layout.discover_careers -> CareersCardView(parent.context,
                    CallbackDispatcher(22, this)::invoke
                )
                R.layout.discover_how_does_it_work -> HowDoesItWorkCardView(parent.context).apply {
                    // The how-it-works card gets a runnable tagged 26 that holds both the card and
                    // this adapter.
                    selfRemovalRunnable = ConcurrentRunnable(this, 26, this@DiscoverAdapter)
                }
                else -> error("Unexpected value: $viewType")
            }
        )

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val bucket = buckets[position]
        (holder as CardViewHolder).cardView.setDiscoverRow(bucket)
    }

    /**
     * Returns a layout resource id, so any bucket whose layout is not one of the two above throws
     * in onCreateViewHolder.
     */
    override fun getItemViewType(position: Int) = buckets[position].layoutFile

    override fun getItemCount() = buckets.size

    /**
     * Matches by runtime class, not equality, so this returns the first bucket of the same type,
     * or -1 if none.
     */
    fun indexOfBucket(objectToFind: DiscoverBucket2) =
        buckets.indexOfFirst {
            it::class == objectToFind::class
        }
}
