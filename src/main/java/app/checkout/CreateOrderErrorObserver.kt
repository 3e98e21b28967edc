/*
 * Turns a failed order-creation state into string resource ids stored in a Bundle. The Bundle
 * becomes the arguments of a PaymentErrorDialog shown on the fragment's child fragment manager.
 * The loading overlay is dismissed first, and the checkout returns to step 1 for every state.
 */
package app.checkout

import android.os.Bundle
import androidx.lifecycle.Observer
import app.common.PaymentErrorDialog
import com.app.tgtg.R
import com.app.tgtg.model.remote.order.response.CreateOrderResponse

/**
 * Shows a [PaymentErrorDialog] matching the [CreateOrderResponse.CreateOrderState] of a failed
 * order creation and takes the checkout back to its first step.
 */
class CreateOrderErrorObserver(
    private val fragment: EmbeddedCheckoutFragment,
) : Observer<Any> {
    override fun onChanged(value: Any) {
        // The value must be a CreateOrderState, or the cast throws.
        val state = value as CreateOrderResponse.CreateOrderState
        fragment.loadingOverlay?.dismissLoading()
        // The keys "title", "message" and "button_text" carry string resource ids in the dialog's
        // arguments. Only SALE_CLOSED sets "button_text"; every other state sets just "title" and
        // "message".
        val bundle = Bundle()
        when (state) {
            CreateOrderResponse.CreateOrderState.USER_BLOCKED -> {
                bundle.putInt(
                    "title",
                    com.app.tgtg.R.string.reservation_error_title_user_blocked,
                )
                bundle.putInt(
                    "message",
                    com.app.tgtg.R.string.reservation_error_description_user_blocked,
                )
            }
            CreateOrderResponse.CreateOrderState.SALE_CLOSED -> {
                bundle.putInt(
                    "title",
                    com.app.tgtg.R.string.reservation_error_title_sale_closed,
                )
                bundle.putInt(
                    "message",
                    com.app.tgtg.R.string.reservation_error_description_sale_closed,
                )
                bundle.putInt(
                    "button_text",
                    com.app.tgtg.R.string.reservation_error_btn_sale_closed,
                )
            }
            CreateOrderResponse.CreateOrderState.SOLD_OUT -> {
                bundle.putInt(
                    "title",
                    com.app.tgtg.R.string.reservation_error_title_sold_out,
                )
                bundle.putInt(
                    "message",
                    com.app.tgtg.R.string.reservation_error_description_sold_out,
                )
            }
            CreateOrderResponse.CreateOrderState.OVER_USER_WINDOW_LIMIT -> {
                bundle.putInt(
                    "title",
                    com.app.tgtg.R.string.reservation_error_title_over_user_limit,
                )
                bundle.putInt(
                    "message",
                    com.app.tgtg.R.string.reservation_error_description_over_user_limit,
                )
            }
            CreateOrderResponse.CreateOrderState.INSUFFICIENT_STOCK -> {
                bundle.putInt(
                    "title",
                    R.string.reservation_error_title_insufficient_stock
                )
                bundle.putInt(
                    "message",
                    R.string.reservation_error_description_insufficient_stock
                )
            }
            else -> {
                // Every state not listed above falls back to the unknown-state title and message,
                // so any state still produces a dialog.
                bundle.putInt(
                    "title",
                    com.app.tgtg.R.string.reservation_error_title_unknown_state,
                )
                bundle.putInt(
                    "message",
                    com.app.tgtg.R.string.reservation_error_description_unknown_state,
                )
            }
        }
        // show payment error dialog
        PaymentErrorDialog().apply { arguments = bundle }.show(fragment.childFragmentManager, "error_view")
        // The step change runs right after the dialog, tagged "error_view", is shown, whatever the
        // state was.
        fragment.animateToStep(1)
    }
}
