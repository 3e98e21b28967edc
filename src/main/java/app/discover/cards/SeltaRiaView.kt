/*
 * Shows flash sales in a discover row: the constructor wraps a SeltaRiaAdapter in a horizontally
 * scrolling RecyclerView, and setDiscoverRow hands the adapter the row's bucket. Item taps pass
 * through the adapter's onItemClick to seltaRiaConsumer, and header taps run an ActionLambda built
 * for the current row.
 */
package app.discover.cards

import android.content.Context
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.util.Consumer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.discover2.ComponentHostC
import app.discover2.SeltaRiaAdapter
import app.obnedor.actions.ActionLambda
import com.app.tgtg.R
import com.app.tgtg.activities.tabdiscover.model.buckets.DiscoverBucket2
import com.app.tgtg.activities.tabdiscover.model.buckets.SeltaRiaBucket
import j3.ResultConsumer

/**
 * The flash sales row: a horizontal list headed by the bucket's info. A tapped item goes to
 * [seltaRiaConsumer].
 */
class SeltaRiaView(context: Context) : DiscoverRowView(context) {
    /**
     * It is read on each tap rather than captured, so it may be set or swapped after construction;
     * while it is null, item taps do nothing.
     */
    var seltaRiaConsumer: ResultConsumer? = null
    private val adapter = SeltaRiaAdapter(ComponentHostC.NORMAL)

    init {
        val root = LayoutInflater.from(context)
            .inflate(R.layout.discover_flash_sales_view, this, false) as LinearLayout
        val recyclerView = RecyclerView(context)
        recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        recyclerView.adapter = adapter
        root.addView(recyclerView)
        addView(root)
        layoutParams = RecyclerView.LayoutParams(-1, -2)
        adapter.onItemClick = Consumer { seltaRiaConsumer?.accept(it) }
    }

    override fun setDiscoverRow(discoverRow: DiscoverBucket2) {
        // Rows of other bucket types keep the adapter's content and header handler from the
        // previous row.
        if (discoverRow !is SeltaRiaBucket) return
        adapter.setBucket(discoverRow.bucket)
        // The header opens the list of the row's sales.
        adapter.onHeaderClick = { ActionLambda(this, 5, discoverRow).invoke(it) }
    }
}
