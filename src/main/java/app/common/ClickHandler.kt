/*
 * Maps an overview button to its action by kind. Kinds 0 to 2 all call notifyParentClosed, and
 * kind 3 confirms. Kind 4 leaves for payment method selection, and any other kind locks the
 * confirm button before confirming.
 */
package app.common

import android.view.View
import app.checkout.EmbeddedCheckoutFragment

class ClickHandler(
    private val owner: CheckoutOverviewFragment,
    private val kind: Int
) : Function1<View, Unit> {

    override fun invoke(view: View) {
        when (kind) {
            0 -> {
                owner.notifyParentClosed()
            }

            1 -> {
                owner.notifyParentClosed()
            }

            2 -> {
                owner.notifyParentClosed()
            }
            3 -> {
                owner.dismissAndConfirm()
            }
            4 -> {
                // The overview's parent fragment must be the AddressDetailsDialog. It is dismissed
                // first, then its checkout sheet is asked to select a payment method with (false,
                // true).
                val parent = owner.parentFragment as OrderOverViewListener as AddressDetailsDialog
                parent.dismiss()
                (parent.listener as EmbeddedCheckoutFragment).selectPaymentMethod(false, true)
            }
            else -> {
                // Disable the button so it cannot be tapped again
                val confirmButton = owner.binding.confirmLayout.confirmButton
                confirmButton.isClickable = false
                confirmButton.isEnabled = false
                owner.dismissAndConfirm()
            }
        }
    }
}
