package app.checkout

import android.widget.Toast
import androidx.fragment.app.viewModels
import com.adyen.checkout.googlepay.GooglePayComponent
import com.app.tgtg.R
import com.app.tgtg.activities.checkout.viewmodels.PaymentViewModel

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
}
