package app.address

import app.common.AddressDetailsDialog
import com.app.tgtg.activities.checkout.viewmodels.EmbeddedCheckoutViewModel

/** A province's display name, as the picker rows read it. */
val Province.provinceName: String
    get() = name

/** The checkout view model the address dialog shares with its activity. */
fun AddressDetailsDialog.viewModel(): EmbeddedCheckoutViewModel = viewModel

/** The checkout fragment the address dialog reports to. */
val AddressDetailsDialog.callback: Any
    get() = listener

/** Sends [value] to the current observers once. */
fun <T> events.EventLiveData<T>.publish(value: T) {
    setValue(value)
}

/**
 * The address step's close: a reset that does not come from a changed address is the user
 * leaving the payment flow, so the checkout counts it as cancelled.
 */
fun app.checkout.EmbeddedCheckoutFragment.resetPaymentFlow(fromAddressChange: Boolean) {
    resetPaymentFlow(cancelled = !fromAddressChange)
}
