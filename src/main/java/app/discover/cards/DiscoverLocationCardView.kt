/*
 * Inflates a fixed location layout into a row sized to match the parent's width (-1) and wrap its
 * content's height (-2); setDiscoverRow ignores the row data.
 */
package app.discover.cards

import android.content.Context
import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView
import app.databinding.DiscoverLocationCardBinding
import com.app.tgtg.activities.tabdiscover.model.buckets.DiscoverBucket2

class DiscoverLocationCardView(context: Context) : DiscoverRowView(context) {

    init {
        DiscoverLocationCardBinding.inflate(LayoutInflater.from(context), this, true)
        layoutParams = RecyclerView.LayoutParams(-1, -2)
    }

    override fun setDiscoverRow(discoverRow: DiscoverBucket2) {

    }
}
