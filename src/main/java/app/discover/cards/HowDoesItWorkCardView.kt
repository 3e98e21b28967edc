/*
 * Binds a how-it-works bucket into a full-width card row. Construction inflates the binding, then
 * takes the tracking manager from Hilt's view component. setDiscoverRow copies the bucket's title
 * and flags, stores a first-shown timestamp and attaches two CardClickListener instances. Those
 * listeners read eventTrackingManager and selfRemovalRunnable back from this view, so the host
 * must set the runnable before a close click for the card to be removed.
 */
package app.discover.cards

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.consent.state.AppSettings2
import app.di.FragmentComponent
import app.tracking.EventTrackingManager
import dagger.hilt.android.internal.managers.ViewComponentManager
import app.databinding.HowItWorksBinding as DiscoverHowDoesItWorkBinding
import app.util.ViewUtils
import com.app.tgtg.activities.tabdiscover.model.buckets.DiscoverBucket2
import com.app.tgtg.activities.tabdiscover.model.buckets.HowItWorksBucket
import com.app.tgtg.model.remote.discover.response.DiscoverBucket
import com.google.android.gms.internal.measurement.ViewExtensions

class HowDoesItWorkCardView(context: Context) : DiscoverRowView(context) {

    var binding: DiscoverHowDoesItWorkBinding =
        DiscoverHowDoesItWorkBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        layoutParams = RecyclerView.LayoutParams(-1, -2)
        // Runs after the binding property initializer above, because initializers and init blocks
        // execute in declaration order.
        injectMembers()
    }

    /**
     * Hilt's view injection, as the favourites' referral card gets its manager: from the view
     * component of the screen the card is on. The close (CardClickListener kind 1) tracks with it.
     */
    override fun injectMembers() {
        // The cast throws if this view's generated component is not a FragmentComponent.
        val component = ViewComponentManager(this, false).generatedComponent() as FragmentComponent
        eventTrackingManager = component.applicationComponent.eventTrackingManagerProvider.get() as EventTrackingManager
    }

    private lateinit var bucket: DiscoverBucket
    @JvmField
    var selfRemovalRunnable: Runnable? = null
    @set:JvmName("setDiscoverRowValue")
    lateinit var discoverRow: DiscoverBucket2
    private var hasMargins = false
    private var showCloseButton: Boolean = true

    companion object {
        const val UNSET_VALUE = 0
    }

    fun getBucket(): DiscoverBucket2 {
        return discoverRow
    }

    override fun setDiscoverRow(discoverRow: DiscoverBucket2) {
        // Rows of any other bucket type are ignored, so the view keeps whatever it showed before.
        if (discoverRow !is HowItWorksBucket) return
        this.discoverRow = discoverRow
        bucket = discoverRow.bucket
        hasMargins = discoverRow.hasMargins
        showCloseButton = discoverRow.showCloseButton

        // Remember when the card was shown for the first time
        if (AppSettings2.getPreferences()
                .getLong(AppSettings2.getUserKeyPrefix() + "howDoesItWorkCardTimeStamp", 0L) <= 0L
        ) {
            // Reached only when the stored value is absent (default 0) or not positive. The key
            // includes the user prefix, so each prefix records its own first time, and later binds
            // keep it.
            val currentTimeMillis = System.currentTimeMillis()
            // apply() writes in the background, so the write does not block binding.
            AppSettings2.getPreferences().edit()
                .putLong(AppSettings2.getUserKeyPrefix() + "howDoesItWorkCardTimeStamp", currentTimeMillis)
                .apply()
        }

        binding.titleView.text = bucket.title
        binding.closeButton.visibility = if (showCloseButton) View.VISIBLE else View.GONE
        // The cast assumes rootLayout sits in a parent whose layout params carry margins.
        val layoutParams = binding.rootLayout.layoutParams as ViewGroup.MarginLayoutParams
        // The 8dp side margins are added only when the bucket reports no margins; otherwise the
        // layout's own margins stay.
        if (!hasMargins) {
            layoutParams.setMargins(ViewUtils.dpToPx(8), 0, ViewUtils.dpToPx(8), 0)
        }
        // Reassigning the params makes the view request a relayout with the new margins.
        binding.rootLayout.setLayoutParams(layoutParams)
        // Each bind replaces both listeners: a tap anywhere on the card opens the explanation
        // (kind 0), and the close button dismisses it (kind 1).
        ViewExtensions.setOnSafeClickListener(this, CardClickListener(this, 0))
        ViewExtensions.setOnSafeClickListener(binding.closeButton, CardClickListener(this, 1))
    }

    fun setSelfRemovalRunnable(removeSelfFromParent: Runnable) {
        this.selfRemovalRunnable = removeSelfFromParent
    }
}
