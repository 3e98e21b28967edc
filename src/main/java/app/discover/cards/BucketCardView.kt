/*
 * Renders a donation card in the discover list. The constructor inflates the donation layout into
 * this view. Each bind through setDiscoverRow copies the title and button text from the row's
 * bucket, sets side margins unless the row is full width, and attaches a click listener.
 */
package app.discover.cards

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.DonationCardBindingBase
import app.network2.CallbackDispatcher
import app.util.ViewUtils
import com.app.tgtg.R
import com.app.tgtg.activities.tabdiscover.model.buckets.DonationBucket
import com.app.tgtg.activities.tabdiscover.model.buckets.DiscoverBucket2
import com.app.tgtg.model.remote.discover.response.DiscoverBucket
import com.google.android.gms.internal.measurement.ViewExtensions

class BucketCardView(context: Context) : DiscoverRowView(context) {
    lateinit var bucket: DiscoverBucket
    private var fullWidth: Boolean = false
    lateinit var binding: DonationCardBindingBase

    init {
        val inflater = LayoutInflater.from(context)
        // Inflated with attachToRoot true, so the layout becomes a child of this view and the
        // binding holds its views.
        this.binding = DataBindingUtil.inflate<DonationCardBindingBase>(inflater, R.layout.discover_donation_view, this, true, null) as DonationCardBindingBase
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height, so the card spans the list and
        // is as tall as its content.
        val layoutParams = RecyclerView.LayoutParams(-1, -2)
        this.setLayoutParams(layoutParams)
    }

    override fun setDiscoverRow(discoverRow: DiscoverBucket2) {
        // Rows of any other type are ignored, and the card keeps what it last showed.
        if (discoverRow !is DonationBucket) return

        this.bucket = discoverRow.bucket
        this.fullWidth = discoverRow.fullWidth

        binding.donationTitle.setText(bucket.title)
        binding.donationBtn.setText(bucket.button)

        val layoutParams: ViewGroup.MarginLayoutParams =
            binding.rootLayout.getLayoutParams() as ViewGroup.MarginLayoutParams
        // Without full width, the container gets ViewUtils.dpToPx(8) on the left and right and no
        // vertical margin.
        if (!fullWidth) {
            layoutParams.setMargins(
                ViewUtils.dpToPx(8),
                0,
                ViewUtils.dpToPx(8),
                0
            )
        }
        binding.rootLayout.setLayoutParams(layoutParams)

        ViewExtensions.setOnSafeClickListener(this, CallbackDispatcher(16, this))
    }
}
