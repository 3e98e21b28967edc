/*
 * A no-argument callback that, whatever its actionId, sends a back press through the payment
 * detail activity's dispatcher.
 */
package payment

import com.app.tgtg.activities.tabmepage.settings.paymentdetail.PaymentDetailActivity

class BackPressCallback(
    private val activity: PaymentDetailActivity,
    private val actionId: Int,
) : () -> Unit {

    override fun invoke() {
        when (actionId) {
            else -> activity.onBackPressedDispatcher.onBackPressed()
        }
    }
}
