package app.discover.cards

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.app.tgtg.R
import com.app.tgtg.activities.tabdiscover.model.buckets.DiscoverBucket2
import com.app.tgtg.activities.tabdiscover.model.buckets.NothingNearbyBucket

/** A text row: the bucket's title over its description. */
class NothingWithinDistanceView(context: Context) : DiscoverRowView(context) {
    private val titleView: TextView
    private val descriptionView: TextView

    init {
        val root = LayoutInflater.from(context)
            .inflate(R.layout.discover_nothing_within_distance_view, this, false) as LinearLayout
        // The layout is an empty vertical container: the texts go into it here.
        titleView = TextView(context)
        descriptionView = TextView(context)
        root.addView(titleView)
        root.addView(descriptionView)
        addView(root)
        layoutParams = RecyclerView.LayoutParams(-1, -2)
    }

    override fun setDiscoverRow(discoverRow: DiscoverBucket2) {
        if (discoverRow !is NothingNearbyBucket) return
        val bucket = discoverRow.bucket
        titleView.text = bucket.title
        descriptionView.text = bucket.description ?: bucket.subtitle
        // No description leaves only the title.
        descriptionView.visibility = if (descriptionView.text.isNullOrEmpty()) View.GONE else View.VISIBLE
    }
}
