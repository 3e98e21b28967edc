/*
 * Handles results delivered to AutoRefundActivity, with kind deciding how p0 is read. Kind 0 takes
 * a Boolean that shows or hides a loading overlay, kind 1 takes a Throwable shown as an error, and
 * any other kind takes a pair of refund state and amount that drives the popup.
 */
package app.refund

import app.ui.about.FocusRunnable
import com.app.tgtg.activities.tabmepage.contactus.autorefund.AutoRefundActivity
import app.util.ViewUtils
import app.contactus.RefundOutcome as RefundState
import app.common.LoadingController

class ResultLambda(val target: AutoRefundActivity, val kind: Int) : Function1<Any?, Unit> {

    override fun invoke(p0: Any?) {
        val activity = target
        when (kind) {
            0 -> {
                if (p0 as Boolean) {
                    // The controller is created on the first true and reused after that.
                    activity.loadingController ?: run {
                        activity.loadingController = LoadingController(activity)
                    }
                    val loading = activity.loadingController!!
                    val binding = activity.binding
                    loading.show(binding.i())
                } else {
                    // On false with no controller yet, nothing happens.
                    activity.loadingController?.dismissLoading()
                }
            }
            1 -> {
                val t = p0 as Throwable
                ViewUtils.showError(activity, t)
            }
            else -> {
                val pair = p0 as Pair<*, *>
                val state = pair.first as RefundState
                val amount = pair.second as Int?
                val popup = activity.popup.value
                // The dismiss action and the amount, which may be null, are set before
                // showForState so both are in place when the popup shows.
                popup.onDismissAction = FocusRunnable(7, activity)
                activity.popup.value.refundAmount = amount
                activity.popup.value.showForState(state)
            }
        }
    }
}
