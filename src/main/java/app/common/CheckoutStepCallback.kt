/*
 * Handles two observers of AddressDetailsDialog, chosen by kind. Kind 0 takes an address
 * validation response and returns to the address form. Any other kind takes a Boolean and, on
 * true, moves to the overview with the user address.
 */
package app.common

import android.os.Bundle
import com.app.tgtg.R
import com.app.tgtg.model.remote.user.response.UserAddressValidationResponse

class CheckoutStepCallback(
    private val owner: AddressDetailsDialog,
    private val kind: Int,
) : Function1<Any?, Unit> {

    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val validationResponse = p1 as UserAddressValidationResponse
                owner.loadingPopup.dismissLoading()
                // Stored before showParcelFragment so that the rebuilt form receives it as its
                // "validationResponse" argument.
                owner.viewModel.addressValidationResponse = validationResponse
                owner.showParcelFragment()
            }

            else -> {
                val success = p1 as Boolean
                // A false value leaves the current step in place.
                if (success) {
                    val userAddress = owner.viewModel.userAddress!!
                    val transaction = owner.childFragmentManager.beginTransaction()
                    val fragment = CheckoutOverviewFragment()
                    val bundle = Bundle()
                    bundle.putParcelable("userAddress", userAddress)
                    fragment.arguments = bundle
                    // The overview slides in right to left, the reverse of the form's slide.
                    transaction.setCustomAnimations(
                        R.anim.slide_in_from_right_to_left,
                        R.anim.slide_out_from_right_to_left,
                        0,
                        0
                    )
                    transaction.replace(R.id.fragment_container, fragment)
                    transaction.commit()
                    owner.loadingPopup.dismissLoading()
                }
            }
        }
    }
}
