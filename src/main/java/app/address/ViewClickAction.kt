/*
 * Routes clicks by type. Type 0 validates and then submits the address. Type 1 dismisses the
 * parent AddressDetailsDialog and resets the payment flow of its checkout callback. Type 2 shows
 * the input warning, and any other type dismisses the fragment's own dialog if one is present.
 */
package app.address

import android.view.View
import app.checkout.EmbeddedCheckoutFragment
import app.common.AddressDetailsDialog

class ViewClickAction(
    private val fragment: ManufactureAddressFragment,
    private val type: Int
) : (View) -> Unit {
    override operator fun invoke(v: View) {
        when (type) {
            1 -> {
                val dialog = fragment.parentFragment as ManufactureAddressFragment.AddressDetailsListener as AddressDetailsDialog
                dialog.dismiss()
                (dialog.callback as EmbeddedCheckoutFragment).resetPaymentFlow(fromAddressChange = false)
            }
            0 -> {
                fragment.validateAddress()
                fragment.submitAddress()
            }
            2 -> {
                fragment.showInputWarning()
            }
            else -> {
                fragment.dialog?.dismiss()
            }
        }
    }
}
