/*
 * Shows a careers card whose title and body come from a JobApplicationBucket and whose close icon
 * is wired to CallbackDispatcher kind 14. Construction inflates the row layout into this view and
 * runs Hilt injection, which sets eventTrackingManager. setDiscoverRow fills the texts and the
 * close listener. onAttachedToWindow then reads careersUrl from the view model's app settings and
 * makes the whole card open it through discoverCallbacks.
 */
package app.discover.cards

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.findViewTreeViewModelStoreOwner
import androidx.recyclerview.widget.RecyclerView
import com.app.tgtg.activities.tabdiscover.discoverbuckets.CareersCardViewModel
import com.app.tgtg.activities.tabdiscover.model.buckets.DiscoverBucket2
import com.app.tgtg.activities.tabdiscover.model.buckets.JobApplicationBucket
import com.app.tgtg.model.remote.discover.response.DiscoverBucket
import com.google.android.gms.internal.measurement.ViewExtensions
import app.databinding.ValueRowBinding
import app.di.FragmentComponent
import app.network2.CallbackDispatcher
import app.tracking.EventTrackingManager
import dagger.hilt.android.internal.managers.ViewComponentManager

class CareersCardView(context: Context, val removeSelfFromParent: (Any?) -> Unit) :
    BaseComponentHost(context) {

    /**
     * Lazy, so the owner lookup only runs on first use in onAttachedToWindow. Before the view sits
     * in a tree with a ViewModelStoreOwner, the !! would throw NullPointerException.
     */
    private val viewModel by lazy {
        ViewModelProvider(findViewTreeViewModelStoreOwner()!!)[CareersCardViewModel::class.java]
    }
    /**
     * Inflated with attachToRoot true, so the row layout becomes this view's child at construction
     * and needs no later addView.
     */
    var binding: ValueRowBinding = ValueRowBinding.inflate(
        LayoutInflater.from(context), this, true
    )
    private lateinit var bucket: DiscoverBucket
    @set:JvmName("setDiscoverRowValue")
    var discoverRow: DiscoverBucket2? = null

    init {
        layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // Runs in init so eventTrackingManager is set before any bind or close tap can use it.
        injectMembers()
    }

    /** Hilt's view injection, as the how-it-works card's: the close (CallbackDispatcher kind 14) tracks with it. */
    override fun injectMembers() {
        val component = ViewComponentManager(this, false).generatedComponent() as FragmentComponent
        eventTrackingManager = component.applicationComponent.eventTrackingManagerProvider.get() as EventTrackingManager
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // When careersUrl is null, no click listener is attached here, so a tap on the card body
        // does nothing from this code.
        viewModel.userRepository.getAppSettings().careersUrl?.let { careersUrl ->
            ViewExtensions.setOnSafeClickListener(this) { discoverCallbacks.openWebLink(careersUrl) }
        }
    }

    override fun setDiscoverRow(discoverRow: DiscoverBucket2) {
        // Any other bucket type is ignored, leaving the texts, discoverRow and bucket as they
        // were.
        if (discoverRow !is JobApplicationBucket) return
        this.discoverRow = discoverRow
        bucket = discoverRow.bucket
        binding.valueText.text = bucket.jobContext
        binding.titleText.text = bucket.jobHeadline
        // The close button (CallbackDispatcher kind 14) stores the dismissal, then hands the card's
        // row to removeSelfFromParent, which takes that row out of the list.
        ViewExtensions.setOnSafeClickListener(binding.iconImage, CallbackDispatcher(14, this))
    }
}
