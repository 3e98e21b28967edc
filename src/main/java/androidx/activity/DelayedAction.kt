package androidx.activity

import com.app.tgtg.activities.donations.DonationActivity
import com.app.tgtg.activities.itemview.ItemViewActivity

/**
 * Screen actions run a moment after a dialog over the screen is gone, merged by [kind]; posted by
 * the wait-for-third-party-payment dialog when the payment is cancelled (`ActionLambda2` 27): the
 * reservation is given up, so the screen loads its bag again. 21: the donation screen reloads the
 * donation item; 24: the item page reloads the bag's stock.
 */
class DelayedAction(private val kind: Int, private val target: Any) : Runnable {
    override fun run() {
        when (kind) {
            21 -> {
                val activity = target as DonationActivity
                val donation = activity.viewModel.donation ?: return
                activity.viewModel.loadDonation(donation.information.itemId)
            }
            24 -> (target as ItemViewActivity).viewModel().fetchAvailableCount(true)
            else -> throw IllegalArgumentException("kind $kind")
        }
    }
}
