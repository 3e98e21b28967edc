package app.discover.cards

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ExperienceBinding
import app.network2.CallbackDispatcher
import app.notifications.LocalNotificationManager
import com.app.tgtg.R
import com.app.tgtg.activities.tabdiscover.model.buckets.DiscoverBucket2
import com.app.tgtg.activities.tabdiscover.model.buckets.RateOrderBucket
import com.braintreepayments.api.q_2
import com.google.android.gms.internal.measurement.ViewExtensions
import dagger.hilt.android.internal.managers.FragmentComponentManager

/**
 * The "rate your last order" card. A click on the card runs [retryAction], set with the row to open
 * the order for rating; the close button runs [selfRemovalRunnable], which the adapter sets to take
 * the row out and remember the order as dismissed.
 */
class RetryCardView(context: Context) : VariantInjectedBase(context, 2) {
    // Set by VariantInjectedBase (variant 2) before this constructor body runs.
    lateinit var localNotificationManager: LocalNotificationManager
    lateinit var bucket: DiscoverBucket2
    var retryAction: Runnable? = null
    var selfRemovalRunnable: Runnable? = null
    val binding: ExperienceBinding

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.discover_rating, this, false)
        addView(view)
        binding = ExperienceBinding(view)
        // MATCH_PARENT wide, WRAP_CONTENT high.
        layoutParams = RecyclerView.LayoutParams(-1, -2)
    }

    override fun setDiscoverRow(discoverRow: DiscoverBucket2) {
        // Rows of any other bucket type leave the card unchanged.
        if (discoverRow !is RateOrderBucket) return
        this.bucket = discoverRow
        val serverBucket = discoverRow.bucket
        binding.storeNameText.text = serverBucket.title
        binding.collectedInfoText.text = serverBucket.subtitle ?: serverBucket.description
        binding.closeButton.setOnClickListener { selfRemovalRunnable?.run() }
        // A tap opens the order's screen, whose rating module takes the stars, as the rating push
        // does (SplashDeeplinkHandler, destination "rating").
        retryAction = Runnable {
            val order = serverBucket.ratingOrder
            q_2.J(FragmentComponentManager.findActivity(context) as Activity, order?.orderId, order?.orderType, null)
        }
        ViewExtensions.setOnSafeClickListener(this, CallbackDispatcher(18, this))
    }
}
