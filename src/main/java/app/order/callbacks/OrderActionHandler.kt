/*
 * Handles taps on the manufacturer order screen's footer as a (View) -> Unit function, with the
 * constructor's value choosing one of three behaviours. Cancelling is guarded by the order's state
 * and a check on the activity, then confirmed in a dialog whose positive action asks the view
 * model to cancel. The reversal popup picks its texts from the order's refund time and expected
 * bank days. The payment status panel is expanded or collapsed by animating its layout height,
 * while the arrow rotates alongside.
 */
package app.order.callbacks

import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Toast

import androidx.core.view.isVisible

import com.app.tgtg.R
import com.app.tgtg.activities.orderview.ManufacturerOrderActivity
import com.app.tgtg.model.remote.Order
import com.app.tgtg.model.remote.item.response.PaymentState
import com.app.tgtg.model.remote.order.OrderState

import callbacks.ClickAction
import app.common.AlertDialogBuilder
import app.ui.AnimatorCallbacks
import app.ui.TimeUtil
import com.app.tgtg.activities.orderview.expandArrow
import com.app.tgtg.activities.orderview.firstRow
import com.app.tgtg.activities.orderview.fourthRow
import com.app.tgtg.activities.orderview.optionalRow
import com.app.tgtg.activities.orderview.optionalRowDetail
import com.app.tgtg.activities.orderview.paymentStatusLayout
import com.app.tgtg.activities.orderview.secondRow
import com.app.tgtg.activities.orderview.thirdRow

// value selects the action: 0 asks to cancel the order, 1 shows the reversal info popup,
// any other value toggles the payment status details.
class OrderActionHandler(
    private val activity: ManufacturerOrderActivity,
    private val order: Order,
    private val value: Int = 0
) : Function1<View, Unit> {
    /**
     * Nothing is cached between taps; each call re-reads the order's fields and the footer views
     * from the activity's binding.
     */
    override fun invoke(view: View) {
        when (value) {
            0 -> {
                // Only an ACTIVE order can be cancelled; for any other state the tap does nothing
                // and shows no message.
                if (order.state != OrderState.ACTIVE) return

                // When this call returns false, the handler shows a long connection-error toast
                // and returns before any dialog is built.
                if (pn.g0_2.P0(activity) == false) {
                    Toast.makeText(
                        activity,
                        R.string.generic_error_unable_to_connect_to_internet_please_try_again_later,
                        Toast.LENGTH_LONG
                    ).show()
                    return
                }

                // The dialog only asks for confirmation: nothing is cancelled until the positive
                // button runs cancelOrder, and the negative button just closes it.
                AlertDialogBuilder(activity).apply {
                    setTitle(R.string.cancel_order_popup_title)
                    setPositiveButton(R.string.cancel_order_popup_positive_btn)
                    setPositiveButtonBackground(R.drawable.button_primary_warning_bg_states)
                    setPositiveAction { cancelOrder(activity) }
                    setNegativeButton(R.string.cancel_order_popup_negative_btn)
                }.show()
            }
            1 -> {
                val firstReceiptDate = order.cancelledOrRefundedAtUtc
                // This one flag picks both the title and the message, so the popup always shows a
                // matching pair: false gives the before-completed texts and true the
                // after-completed ones.
                val isOlderThanNumDays =
                    TimeUtil.isOlderThanDays(days = order.expectedBankDays, firstReceiptDate)

                val messageTitle = if (!isOlderThanNumDays) {
                    R.string.order_status_reversal_info_popup_before_completed_title
                } else {
                    R.string.order_status_reversal_info_popup_after_completed_title
                }

                val message = if (!isOlderThanNumDays) {
                    R.string.order_status_reversal_info_popup_before_completed_msg
                } else {
                    R.string.order_status_reversal_info_popup_after_completed_msg
                }

                AlertDialogBuilder(activity).apply {
                    setTitle(messageTitle)
                    setMessage(message)
                    setPositiveButton(R.string.order_status_reversal_info_popup_close_btn)
                }.show()
            }
            else -> {
                // rotationBy adds 180 degrees on each tap rather than setting an angle, so the
                // arrow flips direction every time, whether the panel opens or closes.
                activity.binding.footer.expandArrow.animate()
                    .rotationBy(180f)
                    .setDuration(500)
                    .start()

                val paymentStatusLayout = activity.binding.footer.paymentStatusLayout

                // Visibility decides the direction: a visible panel is collapsed and a hidden one
                // is expanded.
                when (paymentStatusLayout.isVisible) {
                    true -> {
                        val layoutParams =
                            activity.binding.footer.paymentStatusLayout.layoutParams as LinearLayout.LayoutParams
                        // Collapse animates the height from its measured value down to 0 over 1000
                        // ms; each frame writes the height into the shared LayoutParams and calls
                        // requestLayout, without which the new height would not be applied.
                        ValueAnimator.ofInt(
                            activity.binding.footer.paymentStatusLayout.measuredHeight,
                            0
                        ).apply {
                            addUpdateListener {
                                layoutParams.height = it.animatedValue as Int
                                activity.binding.footer.paymentStatusLayout.requestLayout()
                            }

                            // When the collapse animation ends, the callbacks' onEnd runs a
                            // ClickAction built with 5 and the activity.
                            val listener = AnimatorCallbacks()
                            listener.onEnd = ClickAction(5, activity)
                            addListener(listener)
                            duration = 1_000
                            start()
                        }
                        activity.binding.footer.expandArrow.contentDescription =
                            activity.getText(R.string.order_status_reversal_collapse_accessibility)
                    }
                    else -> {
                        with(activity.binding.footer) {

                            // Measure the layout and its rows to get the height the expanded layout needs.
                            paymentStatusLayout.measure(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT
                            )
                            firstRow.measure(
                                ViewGroup.LayoutParams.WRAP_CONTENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT
                            )
                            secondRow.measure(
                                ViewGroup.LayoutParams.WRAP_CONTENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT
                            )
                            thirdRow.measure(
                                ViewGroup.LayoutParams.WRAP_CONTENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT
                            )
                            optionalRow.measure(
                                ViewGroup.LayoutParams.WRAP_CONTENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT
                            )
                            optionalRowDetail.measure(
                                ViewGroup.LayoutParams.WRAP_CONTENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT
                            )
                            fourthRow.measure(
                                ViewGroup.LayoutParams.WRAP_CONTENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT
                            )
                            // Example: a panel of 100 px, four rows of 30 px, an optional row of
                            // 20 px and a detail of 25 px give 100 + 120 + 45 = 265.
                            val dynamicExtraHeight =
                                (paymentStatusLayout.measuredHeight
                                        + firstRow.measuredHeight
                                        + secondRow.measuredHeight
                                        + thirdRow.measuredHeight
                                        + fourthRow.measuredHeight
                                        + (optionalRow.measuredHeight
                                        + optionalRowDetail.measuredHeight))

                            // A VOUCHER_REINSTATED payment leaves out the optional row and its
                            // detail, so the example above would animate to 220 instead of 265.
                            val correctHeight =
                                if (order.paymentState != PaymentState.VOUCHER_REINSTATED) {
                                    dynamicExtraHeight
                                } else {
                                    (dynamicExtraHeight - (optionalRow.measuredHeight
                                            + optionalRowDetail.measuredHeight))
                                }

                            val layoutParams =
                                paymentStatusLayout.layoutParams as LinearLayout.LayoutParams
                            // The height is zeroed before the panel becomes visible, so it grows
                            // from nothing instead of appearing at its full size before the
                            // animation starts.
                            layoutParams.height = 0
                            paymentStatusLayout.isVisible = true

                            // Expansion grows the height from 0 to the computed value over 1000
                            // ms, updating the same LayoutParams on each frame; no end listener is
                            // attached here.
                            ValueAnimator.ofInt(0, correctHeight).apply {
                                addUpdateListener {
                                    layoutParams.height = it.animatedValue as Int
                                    paymentStatusLayout.requestLayout()
                                }
                                duration = 1_000
                                start()
                            }
                        }
                        activity.binding.footer.expandArrow.contentDescription =
                            activity.getText(R.string.order_status_reversal_expand_accessibility)
                    }
                }
            }
        }
    }
}

// Inside the dialog's apply block activity is the builder's, the same manufacturer order screen:
// its view model sends the cancel request for the loaded order.
private fun cancelOrder(activity: android.app.Activity?) =
    (activity as ManufacturerOrderActivity).viewModel.cancelOrder()
