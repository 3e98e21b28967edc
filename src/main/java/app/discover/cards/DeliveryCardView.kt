/*
 * Shows a card that points to the delivery tab, with title, body and button text taken from a
 * DeliveryTabBucket. When the bucket has a spacer, its text goes into the footer and the button
 * container is made visible. The action button opens the delivery tab through discoverCallbacks.
 */
package app.discover.cards

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.app.tgtg.activities.tabdiscover.model.buckets.DeliveryTabBucket
import com.app.tgtg.activities.tabdiscover.model.buckets.DiscoverBucket2
import com.app.tgtg.model.remote.discover.response.DiscoverBucket
import com.google.android.gms.internal.measurement.ViewExtensions
import app.databinding.DialogLayoutBinding

class DeliveryCardView(context: Context) : BaseComponentHost(context) {

    private val binding = DialogLayoutBinding.inflate(
        LayoutInflater.from(getContext()), this, true
    )
    private lateinit var bucket: DiscoverBucket

    companion object {
        const val DEFAULT_INDEX = 0
    }

    init {
        layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun setDiscoverRow(discoverRow: DiscoverBucket2) {
        // Other bucket types leave the card exactly as it was.
        if (discoverRow !is DeliveryTabBucket) return
        bucket = discoverRow.bucket
        val t1 = binding.titleView
        val t2 = binding.bodyView
        val b = binding.actionButton
        t1.text = bucket.title
        t2.text = bucket.subtext
        val btn = bucket.button
        b.text = btn
        // A null spacer leaves the container's visibility untouched, so it keeps its state from
        // the layout or from an earlier bind.
        bucket.spacer?.run {
            binding.buttonContainer.visibility = VISIBLE
            val tv = binding.footerView
            tv.text = this
        }
        // Set on each bind, replacing any earlier listener on the button.
        ViewExtensions.setOnSafeClickListener(binding.actionButton) { discoverCallbacks.openDeliveryTab() }
    }
}
