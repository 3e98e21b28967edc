/*
 * Holds a DiscoverAdapter and acts on it when a row view calls it with one value.
 */
package app.discover.cards

import tracking.BucketImpression
import com.app.tgtg.activities.tabdiscover.model.buckets.DiscoverBucket2

// kind 0 removes a dismissed row from the adapter, any other kind forwards a bucket impression
class RowCallback(val adapter: DiscoverAdapter, val kind: Int) : Function1<Any?, Unit> {
    override fun invoke(o: Any?) {
        when (kind) {
            0 -> {
                val row = o as DiscoverBucket2
                val index = adapter.indexOfRow(row)
                if (index != -1) {
                    // rows is edited before notifyItemRemoved, so the adapter's count already
                    // matches when RecyclerView reacts; a row with no class match leaves the list
                    // unchanged.
                    adapter.rows.removeAt(index)
                    adapter.notifyItemRemoved(index)
                    adapter.rowRemovedCallback?.invoke()
                }
            }
            else -> {
                val impression = o as BucketImpression
                adapter.impressionConsumer?.invoke(impression)
            }
        }
    }
}
