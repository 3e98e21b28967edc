package app.discover.cards

import android.content.Context
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.network2.CallbackDispatcher
import com.app.tgtg.R
import com.app.tgtg.activities.tabdiscover.model.buckets.DiscoverBucket2
import com.app.tgtg.activities.tabdiscover.model.buckets.StoreReferralBucket
import com.google.android.gms.internal.measurement.ViewExtensions

/**
 * The "refer a store" card. A click tracks the event and opens [url] in the web view
 * (CallbackDispatcher kind 19).
 */
class ReferralCardView(context: Context) : VariantInjectedBase(context, 3) {
    var url: String = ""
    private val titleView: TextView
    private val descriptionView: TextView

    init {
        val root = LayoutInflater.from(context)
            .inflate(R.layout.discover_store_referral, this, false) as LinearLayout
        // The layout is an empty vertical container: the title and description go into it here.
        titleView = TextView(context)
        descriptionView = TextView(context)
        root.addView(titleView)
        root.addView(descriptionView)
        addView(root)
        layoutParams = RecyclerView.LayoutParams(-1, -2)
    }

    override fun setDiscoverRow(discoverRow: DiscoverBucket2) {
        if (discoverRow !is StoreReferralBucket) return
        url = discoverRow.url
        titleView.text = discoverRow.bucket.title
        descriptionView.text = discoverRow.bucket.description
        ViewExtensions.setOnSafeClickListener(this, CallbackDispatcher(19, this))
    }
}
