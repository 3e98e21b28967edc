package app.checkout

import androidx.core.os.bundleOf
import com.app.tgtg.model.remote.payment.PaymentMethods

/**
 * Builds the payment sheet ([PaymentFragment]) that takes up a payment the shopper left the app
 * for (a redirect, another app), from what was stored when it started, under the keys the sheet
 * reads. The stored payment names no order, and the sheet closes without one.
 */
object AdyenPaymentPresenter {

    fun newInstance(
        paymentMethods: PaymentMethods,
        returnUrl: String,
        isDonation: Boolean,
        itemId: String,
        hasBeenRedirected: Boolean,
        shownItemId: String?,
    ): PaymentFragment = PaymentFragment().apply {
        arguments = bundleOf(
            "paymentMethod" to paymentMethods,
            "return_url" to returnUrl,
            "isDonation" to isDonation,
            "itemId" to itemId,
            "has_been_redirected" to hasBeenRedirected,
            "shown_item_id" to shownItemId,
        )
    }
}
