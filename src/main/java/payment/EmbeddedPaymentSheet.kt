package payment

import androidx.core.os.bundleOf
import app.checkout.PaymentFragment
import com.app.tgtg.model.remote.payment.PaymentMethods

/**
 * The payment sheet for the order [orderId] just reserved for [itemId], paying with [method];
 * [clickTime] is when the buy button was tapped, [returnUrl] where a redirect payment comes back.
 */
fun newInstance(method: PaymentMethods, isDonation: Boolean, returnUrl: String, clickTime: Long, itemId: String?, orderId: String?): PaymentFragment =
    PaymentFragment().apply {
        arguments = bundleOf("paymentMethod" to method, "isDonation" to isDonation, "return_url" to returnUrl,
            "clickTime" to clickTime, "itemId" to itemId, "orderId" to orderId)
    }
