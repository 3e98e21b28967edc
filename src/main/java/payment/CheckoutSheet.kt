package payment

import androidx.core.os.bundleOf
import app.checkout.EmbeddedCheckoutFragment
import com.app.tgtg.model.remote.item.response.Item

/**
 * Opens the checkout sheet ([EmbeddedCheckoutFragment]) again for [Item] after a payment did not
 * go through, on its checkout page: the sheet reads the reason from its arguments.
 */
object CheckoutSheet {

    /** The authorisation was cancelled; [showDialog] also tells the shopper so. */
    fun forCheckout(item: Item, source: String?, returnUrl: String, showDialog: Boolean) =
        create(item, source, returnUrl, "should_cancel", showDialog)

    /** No app of the chosen payment provider is installed. */
    fun forDeletedItem(item: Item, source: String?, returnUrl: String) =
        create(item, source, returnUrl, "no_provider_installed", false)

    /** The shopper left the payment provider's flow. */
    fun forViewedItem(item: Item, source: String?, returnUrl: String) =
        create(item, source, returnUrl, "user_aborted", false)

    private fun create(item: Item, source: String?, returnUrl: String, reason: String, showDialog: Boolean) =
        EmbeddedCheckoutFragment().apply {
            arguments = bundleOf(
                "item" to item,
                "enter_from" to source,
                "return_url" to returnUrl,
                reason to true,
                "show_dialog" to showDialog,
            )
        }
}
