/*
 * Click handler for the order status view. In mode 0 it forwards the click to the big order id
 * view; any other mode expands or collapses the payment status layout with a height animation.
 * Collapsing animates from the current measured height down to 0 and hides the layout at the end.
 * Expanding measures the layout and its text rows, sums their heights, makes the layout visible at
 * height 0 and animates up to that sum. The direction is read only from the layout's visibility,
 * and each toggle also turns the expander button and updates its content description.
 */
package app.order.state

import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.LinearLayout
import androidx.core.util.Consumer
import app.ui.AnimatorCallbacks
import com.app.tgtg.R
import com.app.tgtg.model.remote.item.response.PaymentState

class OrderPaymentToggleHandler(
    private val statusView: OrderStatusView,
    private val mode: Int
) : (View) -> Unit {
    override fun invoke(p1: View) {
        if (mode == 0) {
            // Whatever click listener is set on bigOrderId does the work for mode 0.
            statusView.binding.bigOrderId.performClick()
        } else {
            statusView.binding.expanderBtn.apply {
                // The rotation is relative, so each tap turns the arrow a further half turn from
                // wherever it currently stands.
                animate().rotationBy(180f).setDuration(500).start()
            }.run {
                // A layout set to GONE at the end of a collapse reads as collapsed on the next
                // tap.
                val isExpanded =
                    statusView.binding.paymentStatusLayout.visibility == View.VISIBLE

                if (isExpanded) {
                    val layoutParams =
                        statusView.binding.paymentStatusLayout.layoutParams as LinearLayout.LayoutParams

                    // Starts from the last measured height, for example 300 px down to 0 over 1000
                    // ms.
                    ValueAnimator.ofInt(
                        statusView.binding.paymentStatusLayout.measuredHeight,
                        0
                    ).apply {
                        addUpdateListener(
                            LayoutHeightUpdateListener(
                                layoutParams,
                                statusView,
                                1
                            )
                        )
                        addListener(AnimatorCallbacks().apply {
                            // GONE is applied only when the animation ends, so the layout stays on
                            // screen while it shrinks.
                            onEnd = Consumer { statusView.binding.paymentStatusLayout.visibility = View.GONE }
                        })
                        setDuration(1000)
                    }.start()

                    // Set as the collapse starts, not when it ends.
                    this.contentDescription = statusView.context.getText(
                        R.string.order_status_reversal_collapse_accessibility
                    )
                } else {
                    val paymentStatusLayout = statusView.binding.paymentStatusLayout

                    // The layout param constants are passed directly as measure specs, and the
                    // heights summed below are whatever these measure calls produce.
                    paymentStatusLayout.measure(
                        MATCH_PARENT,
                        WRAP_CONTENT
                    )

                    val paymentRow1 =
                        statusView.binding.tvReceivedTitle
                    paymentRow1.measure(
                        WRAP_CONTENT,
                        WRAP_CONTENT
                    )

                    val paymentRow2 =
                        statusView.binding.tvReceivedDate
                    paymentRow2.measure(
                        WRAP_CONTENT,
                        WRAP_CONTENT
                    )

                    val paymentRow3 =
                        statusView.binding.tvProcessedTitle
                    paymentRow3.measure(
                        WRAP_CONTENT,
                        WRAP_CONTENT
                    )

                    val extraRow1 =
                        statusView.binding.tvCompletedTitle
                    extraRow1.measure(
                        WRAP_CONTENT,
                        WRAP_CONTENT
                    )

                    val extraRow2 =
                        statusView.binding.tvCompletedDate
                    extraRow2.measure(
                        WRAP_CONTENT,
                        WRAP_CONTENT
                    )

                    val paymentRow4 =
                        statusView.binding.tvProcessedDate
                    paymentRow4.measure(
                        WRAP_CONTENT,
                        WRAP_CONTENT
                    )

                    // Target height for most payment states: the layout's own measured height plus
                    // all six text rows. With a 200 px layout and 40 px rows this gives 200 + 6 ×
                    // 40 = 440.
                    val expandedAddHeight =
                        paymentStatusLayout.measuredHeight +
                            paymentRow1.measuredHeight +
                            paymentRow2.measuredHeight +
                            paymentRow3.measuredHeight +
                            paymentRow4.measuredHeight +
                            extraRow1.measuredHeight +
                            extraRow2.measuredHeight

                    // Leaves out the two completed rows, so the same example gives 200 + 4 × 40 =
                    // 360.
                    val expandedReinstatedHeight =
                        paymentStatusLayout.measuredHeight +
                            paymentRow1.measuredHeight +
                            paymentRow2.measuredHeight +
                            paymentRow3.measuredHeight +
                            paymentRow4.measuredHeight

                    // Reset to 0 before the layout becomes visible, so it does not show at full
                    // height before the first animation frame.
                    paymentStatusLayout.layoutParams.height = 0

                    statusView.binding.paymentStatusLayout.apply {
                        visibility = View.VISIBLE
                    }.run {
                        val layoutParams1 = this.layoutParams as LinearLayout.LayoutParams

                        ValueAnimator.ofInt(
                            0,
                            when (statusView.order?.paymentState) {
                                // A null order, or any other payment state, takes the taller
                                // target.
                                PaymentState.VOUCHER_REINSTATED -> expandedReinstatedHeight

                                else -> expandedAddHeight
                            }
                        ).apply {
                            addUpdateListener(
                                LayoutHeightUpdateListener(
                                    layoutParams1,
                                    statusView,
                                    0
                                )
                            )
                            // No end listener is attached, so once expanded the layout keeps the
                            // fixed summed height rather than wrapping its content.
                            setDuration(1000)
                        }.start()
                    }

                    this.contentDescription = statusView.context.getText(
                        R.string.order_status_reversal_expand_accessibility
                    )
                }
            }
        }
    }
}
