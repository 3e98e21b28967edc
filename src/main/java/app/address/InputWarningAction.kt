/*
 * Handles the two answers to the address input warning. Type 0 only tracks that the user heeded
 * it. Any other type tracks the override and, when the fragment has a userAddress, makes it the
 * parent dialog's selected address, saves it, publishes true on addressResult and clears
 * pendingAddress.
 */
package app.address

import app.common.AddressDetailsDialog
import app.consent.state.AppSettings2
import app.lifecycle.EventLiveData
import app.tracking.TrackingAction

class InputWarningAction(
    private val fragment: ManufactureAddressFragment,
    private val type: Int,
) : () -> Unit {
    override operator fun invoke() {
        when (type) {
            0 -> {
                fragment
                    .viewModel
                    .eventTrackingManager
                    .track(TrackingAction.ACTION_HEED_INPUT_WARNING)
            }
            else -> {
                fragment.viewModel.eventTrackingManager.track(
                    TrackingAction.ACTION_IGNORE_INPUT_WARNING)
                // The parent fragment must be an AddressDetailsDialog, or this cast throws.
                val dialog = fragment.parentFragment as ManufactureAddressFragment.AddressDetailsListener as AddressDetailsDialog
                fragment.userAddress?.let { address ->
                    dialog.viewModel().selectedAddress = address
                    AppSettings2.saveAddress(address)
                    (dialog.viewModel().addressResult.value as EventLiveData<Boolean>).publish(true)
                    dialog.viewModel().pendingAddress = null
                }
            }
        }
    }
}
