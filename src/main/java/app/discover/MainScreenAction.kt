/*
 * Runs one DiscoverFragment action chosen by mode: 1 activates search, 2 hides the loyalty banner
 * and tracks it, 3 zeroes the item repository's last fetch time, and any other value resets the
 * payment flow.
 */
package app.discover

import app.consent.state.AppSettings2
import com.app.tgtg.activities.main.MainActivity

class MainScreenAction(private val owner: DiscoverFragment, private val mode: Int) : () -> Unit {
    override fun invoke() {
        when (this.mode) {
            1 -> {
                owner.setSearchActive(true)
            }
            2 -> {
                owner.animateLoyaltyBanner(false)
                AppSettings2.setDiscoverBannerHidden(true)
                owner.discoverViewModel.trackHideLoyalty(ContactUsSpinnerType.BANNER)
            }
            3 -> {
                owner.discoverViewModel.itemRepository.lastFetchTime = 0L
            }
            else -> {
                // The as? cast yields null when the host activity is not a MainActivity, and in
                // that case the reset is skipped.
                val activity = owner.requireActivity() as? MainActivity
                if (activity != null) {
                    activity.resetPaymentFlow()
                }
            }
        }
    }
}
