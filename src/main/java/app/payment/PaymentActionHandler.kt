package app.payment

import android.view.View
import androidx.fragment.app.Fragment
import app.common.PaymentProviderCallback
import com.adyen.checkout.components.model.payments.response.Action
import com.app.tgtg.model.remote.order.SatispayPayload
import com.app.tgtg.model.remote.order.response.PaymentProvider

/**
 * The wait-for-payment-app screen's "check payment status" button (kind 7 of the merged click
 * handlers): hands the provider's action back to the screen that runs the payment (its
 * [PaymentProviderCallback]), which takes the payment up again. Nothing happens on a screen that
 * runs no payment.
 */
class PaymentActionHandler(
    private val dialog: Fragment,
    private val provider: PaymentProvider,
    private val action: Action?,
    private val payload: SatispayPayload?,
    private val kind: Int,
) : (View) -> Unit {
    override fun invoke(view: View) {
        (dialog.activity as? PaymentProviderCallback)?.onPaymentAction(provider, action, payload)
    }
}
