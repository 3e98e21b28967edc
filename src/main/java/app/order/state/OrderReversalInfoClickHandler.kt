/*
 * Click handler with two modes, chosen by which public constructor is used. Passing the order
 * first gives mode 0, which reveals the full order id in the big id view. Passing the status view
 * first gives mode 1, which shows a reversal info dialog. The dialog's wording depends on whether
 * expectedBankDays have passed since the cancellation or refund.
 */
package app.order.state

import android.app.Activity
import android.view.View
import androidx.annotation.StringRes
import app.common.AlertDialogBuilder
import app.ui.TimeUtil
import com.app.tgtg.R
import com.app.tgtg.model.remote.Order

class OrderReversalInfoClickHandler private constructor(
    private val mode: Int,
    private val statusView: OrderStatusView,
    private val order: Order
) : (View) -> Unit {
    constructor(order: Order, statusView: OrderStatusView) :
        this(0, statusView, order)

    constructor(statusView: OrderStatusView, order: Order) :
        this(1, statusView, order)

    override fun invoke(p1: View) {
        when (mode) {
            0 -> {
                // Acts only when the full id is longer than 4 characters and the view still shows
                // 4 or fewer. For example, a 10-character id replaces a 4-character shown value,
                // and a second tap then changes nothing.
                if ((order.orderId?.length ?: 0) > 4 && statusView.binding.bigOrderId.text.toString().length <= 4) {
                    statusView.binding.bigOrderId.text = order.orderId
                    statusView.binding.tvOrderID.text =
                        statusView.context.getText(R.string.order_status_order_id)
                }
            }
            else -> {
                val refundedDate = order.cancelledOrRefundedAtUtc
                // If the refund is older than expectedBankDays, the after-completed texts are
                // used; otherwise the before-completed ones are.
                val isOldOrder = TimeUtil.isOlderThanDays(order.expectedBankDays, refundedDate)

                @StringRes
                val titleId: Int
                @StringRes
                val msgId: Int

                if (!isOldOrder) {
                    titleId =
                        R.string.order_status_reversal_info_popup_before_completed_title
                    msgId =
                        R.string.order_status_reversal_info_popup_before_completed_msg
                } else {
                    titleId =
                        R.string.order_status_reversal_info_popup_after_completed_title
                    msgId =
                        R.string.order_status_reversal_info_popup_after_completed_msg
                }

                AlertDialogBuilder(statusView.context as Activity).apply {
                    setTitle(titleId)
                    setMessage(msgId)
                    setPositiveButton(R.string.order_status_reversal_info_popup_close_btn)
                    show()
                }
            }
        }
    }
}
