package app.checkout

import androidx.core.os.bundleOf
import com.app.tgtg.model.remote.payment.PaymentMethods

/**
 * Builds the payment sheet ([PaymentFragment]) that takes up a payment the shopper left the app
 * for (a redirect, another app), from what was stored when it started.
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
            "payment_methods" to paymentMethods,
            "return_url" to returnUrl,
            "is_donation" to isDonation,
            "item_id" to itemId,
            "has_been_redirected" to hasBeenRedirected,
            "shown_item_id" to shownItemId,
        )
    }
}
