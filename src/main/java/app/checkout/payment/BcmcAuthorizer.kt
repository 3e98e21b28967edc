/*
 * Builds an Adyen authorization request for a saved Bancontact card and passes it to
 * startAuthorization with the caller's reference, amount and order id.
 */
package app.checkout.payment

import com.app.tgtg.activities.checkout.viewmodels.PaymentViewModel
import com.app.tgtg.model.remote.order.AuthorizationPayload
import com.app.tgtg.model.remote.payment.AdyenCustomPayload
import com.app.tgtg.model.remote.payment.PaymentMethods

/**
 * Starts an Adyen authorization for a saved Bancontact (`bcmc`) card, identified by its
 * cardIdentifier.
 */
internal suspend fun PaymentViewModel.authorizeBcmc(
    paymentMethods: PaymentMethods,
    reference: String,
    value: Long,
    orderId: String,
) {
    // The payload pairs the fixed type "bcmc" with the card identifier; a null paymentType or
    // cardIdentifier throws here.
    val request = AuthorizationPayload(authorize = true, paymentType = paymentMethods.paymentType!!.name, payloadType = "adyenAuthorizationPayload", payload = AdyenCustomPayload("bcmc", paymentMethods.cardIdentifier!!).toJson())
    // reference takes the slot where decryptAdyenCard passes savedPaymentMethodType.
    startAuthorization(request, paymentMethods, reference, value, orderId)
}
