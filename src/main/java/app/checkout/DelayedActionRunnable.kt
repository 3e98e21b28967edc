package app.checkout

import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * Posted when the checkout sheet reopens on its checkout page after a payment came back cancelled
 * (kind 0), without a payment app (1) or aborted by the user (2): the sheet is raised again.
 */
class DelayedActionRunnable(private val fragment: EmbeddedCheckoutFragment, private val kind: Int) : Runnable {
    override fun run() {
        fragment.bottomSheetBehavior?.state = BottomSheetBehavior.STATE_HALF_EXPANDED
    }
}
