package app.checkout

import androidx.core.util.Consumer
import app.common.CheckoutOverviewFragment
import com.adyen.checkout.components.ComponentAvailableCallback
import com.adyen.checkout.components.model.paymentmethods.PaymentMethod
import com.adyen.checkout.googlepay.GooglePayConfiguration
import com.app.tgtg.model.remote.payment.PaymentMethods

/**
 * Whether Google Pay can pay on this device, for the checkout sheet (kind 0) or the overview (kind 1):
 * when it can, [method] becomes the default (selected) method; [onResult] is told either way.
 */
class GooglePayAvailabilityCallback(
    private val fragment: Any,
    private val method: PaymentMethods?,
    private val onResult: Consumer<Any?>,
    private val kind: Int,
) : ComponentAvailableCallback<GooglePayConfiguration> {
    override fun onAvailabilityResult(isAvailable: Boolean, paymentMethod: PaymentMethod, config: GooglePayConfiguration?) {
        if (isAvailable && method != null) {
            if (kind == 0) (fragment as EmbeddedCheckoutFragment).viewModel.setDefaultPaymentMethod(method)
            else (fragment as CheckoutOverviewFragment).viewModel.setSelectedPaymentMethod(method)
        }
        onResult.accept(isAvailable)
    }
}
