package app.checkout

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.fragment.app.viewModels
import com.adyen.checkout.components.model.payments.response.Action
import com.adyen.checkout.googlepay.GooglePayComponent
import com.adyen.checkout.redirect.RedirectComponent
import com.app.tgtg.R
import com.app.tgtg.activities.checkout.viewmodels.PaymentViewModel
import com.app.tgtg.model.remote.order.SatispayPayload
import com.app.tgtg.model.remote.order.response.PaymentProvider
import com.braintreepayments.api.VenmoAccountNonce

/**
 * The payment sheet, variant 1 of [BaseBottomSheetFragment]: pays a reserved order, with Google
 * Pay ([GooglePayAvailabilityCallback2] opens the Google Pay screen once it is available) or with
 * a saved card confirmed by biometrics ([BiometricAuthCallback]).
 */
open class PaymentFragment : BaseBottomSheetFragment(1) {

    /** Created by [GooglePayAvailabilityCallback2] once Google Pay is known to be available. */
    var googlePayComponent: GooglePayComponent? = null

    /** The price of the order, in minor units, that the payment authorizes. */
    var amount: Long = 0L

    /** True from [showProgress] until the payment fails or the sheet is enabled again. */
    var inProgress: Boolean = false
        private set

    private val paymentViewModel: PaymentViewModel by viewModels()

    /** The payment of the order: its authorization and the wait until it is paid. */
    fun viewModel(): PaymentViewModel = paymentViewModel

    /** The order the sheet pays, as the checkout handed it over in the arguments. */
    fun orderData(): Bundle = requireArguments()

    /**
     * A payment is under way: the sheet can no longer be dismissed by the user until it fails or is
     * enabled again.
     */
    fun showProgress() {
        inProgress = true
        isCancelable = false
    }

    /** Lets the user act on the sheet again (true) or keeps it closed to input (false). */
    fun setEnabled(enabled: Boolean) {
        if (enabled) inProgress = false
        isCancelable = enabled
    }

    /** The sheet while it is attached, as the payment callbacks reach its progress. */
    val orderStateMachine: PaymentFragment?
        get() = takeIf { isAdded }

    /** Ends the progress of [showProgress]: the sheet takes input again. */
    fun hideProgressDialog() = setEnabled(true)

    /** The payment could not be made: ends the progress and tells the user to try again. */
    fun onPaymentFailed() {
        setEnabled(true)
        context?.let { Toast.makeText(it, R.string.generic_err_undefined_error, Toast.LENGTH_SHORT).show() }
    }

    /** The provider page the shopper was sent to, while a redirect is under way; it reads the return link. */
    var redirectComponent: RedirectComponent? = null

    /** The Google Pay sheet (request 1245) came back: a cancelled or failed sheet ends the payment. */
    fun onPaymentResult(resultCode: Int, data: Intent?) {
        if (resultCode != Activity.RESULT_OK) onPaymentFailed()
    }

    /** The outcome of the Venmo app switch: a failure (or no nonce) ends the payment. */
    fun deliverResult(nonce: VenmoAccountNonce? = null, exception: Exception? = null) {
        if (nonce == null || exception != null) onPaymentFailed()
    }

    /** The provider's action is back from the screen that showed it: the payment is taken up again. */
    fun handleAction(provider: PaymentProvider, action: Action?, payload: SatispayPayload?) {
        paymentViewModel.resumePayment()
    }
}
