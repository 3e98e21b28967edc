/*
 * Handles clicks on the purchase success screen and its bottom sheet, choosing the action by type.
 * Types 0 to 3 send onEvent(false), and 4 dismisses the sheet held in eventLogger. Any other value
 * turns on manufactureMode, sends the event, then dismisses the sheet.
 */
package app.postpurchase.success

import android.view.View

import com.app.tgtg.activities.postpurchase.success.purchase.PurchaseSuccessFragment

class PurchaseSuccessClickListener(
    private val fragment: PurchaseSuccessFragment,
    private val type: Int
) : (View) -> Unit {

    override fun invoke(view: View) {
        when (type) {
            0 -> {
                fragment.apply {
                    postPurchaseViewModel.onEvent(false)
                }
            }
            1 -> {
                fragment.apply {
                    postPurchaseViewModel.onEvent(false)
                }
            }
            2 -> {
                fragment.apply {
                    postPurchaseViewModel.onEvent(false)
                }
            }
            3 -> {
                fragment.apply {
                    postPurchaseViewModel.onEvent(false)
                }
            }
            4 -> {
                fragment.apply {
                    eventLogger?.dismiss()
                }
            }
            else -> {
                fragment.apply {
                    postPurchaseViewModel.manufactureMode = true
                    postPurchaseViewModel.onEvent(false)
                    eventLogger?.dismiss()
                }
            }
        }
    }
}
