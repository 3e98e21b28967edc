/*
 * Handles the result of a Google Pay availability check for a PaymentFragment. When payment is
 * available and a configuration exists, it builds a GooglePayComponent from the library's
 * provider, stores it on the fragment and starts the Google Pay screen. Otherwise it shows a
 * PaymentErrorDialog with card-not-supported title and message ids. Both the unavailable path and
 * a failure while starting hide the order state machine's progress dialog.
 */
package app.checkout

import android.os.Bundle
import android.widget.Toast
import androidx.lifecycle.ViewModelStoreOwner
import app.common.PaymentErrorDialog
import app.util.ViewUtils
import com.adyen.checkout.components.ComponentAvailableCallback
import com.adyen.checkout.components.model.paymentmethods.PaymentMethod
import com.adyen.checkout.googlepay.GooglePayComponent
import com.adyen.checkout.googlepay.GooglePayConfiguration

class GooglePayAvailabilityCallback2(private val sheet: PaymentFragment) :
    ComponentAvailableCallback<GooglePayConfiguration> {
    override fun onAvailabilityResult(
        isAvailable: Boolean,
        paymentMethod: PaymentMethod,
        config: GooglePayConfiguration?,
    ) {
        // A null configuration counts as unavailable even when isAvailable is true.
        if (isAvailable && config != null) {
            try {
                // The component is scoped to the host activity and stored on the sheet before the
                // Google Pay screen is started from it.
                sheet.googlePayComponent =
                    GooglePayComponent.PROVIDER.get(
                        sheet.requireActivity() as ViewModelStoreOwner,
                        paymentMethod,
                        config,
                    )
                sheet.googlePayComponent!!.startGooglePayScreen(
                    sheet.requireActivity(),
                    1245,
                )
            } catch (exception: Exception) {
                // A failure while creating or starting the component is logged, and the progress
                // dialog is hidden.
                ViewUtils.logError(null, exception)
                sheet.orderStateMachine?.hideProgressDialog()
                // The toast is skipped once the fragment has no context, since requireContext
                // would throw.
                if (sheet.context != null) {
                    Toast.makeText(
                        sheet.requireContext(),
                        com.app.tgtg.R.string.generic_err_undefined_error,
                        Toast.LENGTH_SHORT,
                    ).show()
                }
            }
        } else {
            val data: Bundle =
                Bundle().apply {
                    putInt(
                        "title",
                        com.app.tgtg.R.string.payment_error_title_card_not_supported,
                    )
                    putInt(
                        "message",
                        com.app.tgtg.R.string.payment_error_description_card_not_supported,
                    )
                }
            // The progress dialog is hidden on the unavailable path as well as on the error path
            // above.
            sheet.orderStateMachine?.hideProgressDialog()
            // show payment error dialog
            PaymentErrorDialog().apply { arguments = data }.show(sheet.childFragmentManager, "error_view")
        }
    }
}
