/*
 * Fills a tall card row with bucket text, a primary button and a social section. Width and height
 * come from the display size at construction. Texts and the primary click are set in
 * setDiscoverRow. The social section's visibility and its click depend on the Instagram URL in the
 * app settings, which is read on every attach through a lazily created view model. So that part
 * reflects the settings at attach time, not at bind time.
 */
package app.discover.cards

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.actions.ViewActionHandler
import app.network2.CallbackDispatcher
import app.databinding.InstagramFollowBinding as DiscoverNotLiveHereViewBinding
import app.providers.DialogActionWrapper
import app.util.ViewUtils
import com.app.tgtg.activities.main.MainActivity
import com.app.tgtg.activities.tabdiscover.discoverbuckets.NotLiveHereViewModel
import com.app.tgtg.activities.tabdiscover.model.buckets.DiscoverBucket2
import com.app.tgtg.activities.tabdiscover.model.buckets.NotLiveHereBucket
import com.app.tgtg.model.remote.discover.response.DiscoverBucket
import com.google.android.gms.internal.measurement.ViewExtensions
import dagger.hilt.android.internal.managers.FragmentComponentManager

class NotLiveHereCardView(context: Context) : DiscoverRowView(context) {

    private lateinit var bucket: DiscoverBucket
    /**
     * The initializer runs once, on the first getViewModel call, which first happens when the view
     * is attached.
     */
    private val viewModelHolder = lazy(DialogActionWrapper(28, this))
    private val binding: DiscoverNotLiveHereViewBinding =
        DiscoverNotLiveHereViewBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        val displayMetrics = context.resources.displayMetrics
        val widthPixels = displayMetrics.widthPixels
        val heightPixels = displayMetrics.heightPixels
        // Fill the screen height minus the bottom navigation and a fixed offset
        val offset = heightPixels - (FragmentComponentManager.findActivity(context) as MainActivity).getBottomNavHeight(false) - ViewUtils.dpToPx(
            200
        )
        // For example, a 2000px display with a 150px bottom nav at density 2.5 (200dp = 500px)
        // gives a height of 2000 - 150 - 500 = 1350px, at full display width.
        layoutParams = RecyclerView.LayoutParams(widthPixels, offset)
    }

    companion object {
        const val UNSET_VALUE = 0
    }

    private fun getViewModel(): NotLiveHereViewModel {
        // The cast throws if the lazy value is not a NotLiveHereViewModel.
        return viewModelHolder.value as NotLiveHereViewModel
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val instagramUrl = getViewModel().userRepository.getAppSettings().instagramUrl
        // A null or empty URL hides all five social views; nothing here makes them visible again,
        // so they stay hidden for this view instance even if a later attach finds a URL.
        if (instagramUrl.isNullOrEmpty() == true) {
            binding.dividerView.visibility = View.GONE
            binding.iconImage.visibility = View.GONE
            binding.footerText.visibility = View.GONE
            binding.messageText.visibility = View.GONE
            binding.secondaryButton.visibility = View.GONE
        } else {
            // The handler gets the URL read at this attach, and each attach replaces the previous
            // listener.
            ViewExtensions.setOnSafeClickListener(binding.secondaryButton, ViewActionHandler(this, 6, instagramUrl))
        }
    }

    override fun setDiscoverRow(discoverRow: DiscoverBucket2) {
        // Rows of any other bucket type are ignored, leaving the earlier texts and listener in
        // place.
        if (discoverRow !is NotLiveHereBucket) return
        bucket = discoverRow.bucket
        binding.linkText.text = bucket.title
        binding.titleText.text = bucket.subtext
        binding.primaryButton.text = bucket.button
        binding.footerText.text = bucket.socialTitle
        binding.messageText.text = bucket.socialDescription
        binding.secondaryButton.text = bucket.socialButton
        // Set again on each bind, replacing the previous primary-button listener.
        ViewExtensions.setOnSafeClickListener(
            binding.primaryButton as View,
            CallbackDispatcher(
                17,
                this
            )
        )
    }
}
