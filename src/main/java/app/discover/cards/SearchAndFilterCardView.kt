/*
 * Shows a card inflated from search_and_filter_card with one text view added to the layout's root.
 * setDiscoverRow puts the row's title there for any bucket type, with no type check.
 */
package app.discover.cards

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.app.tgtg.R
import com.app.tgtg.activities.tabdiscover.model.buckets.DiscoverBucket2

/** The search and filter card at the top of discover; it shows the row's title when it has one. */
class SearchAndFilterCardView(context: Context) : DiscoverRowView(context) {
    private val titleView: TextView

    init {
        val root = LayoutInflater.from(context)
            .inflate(R.layout.search_and_filter_card, this, false) as LinearLayout
        titleView = TextView(context)
        root.addView(titleView)
        addView(root)
        layoutParams = RecyclerView.LayoutParams(-1, -2)
    }

    override fun setDiscoverRow(discoverRow: DiscoverBucket2) {
        val title = discoverRow.title
        titleView.text = title
        // A null or empty title hides the text view, so a recycled card shows no blank line.
        titleView.visibility = if (title.isNullOrEmpty()) View.GONE else View.VISIBLE
    }
}
