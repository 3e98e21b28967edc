/*
 * Builds a SealedModel subtype from a PaymentMethods response and carries no serialization
 * annotations.
 */
package app.checkout.adyen

import com.app.tgtg.model.remote.payment.PaymentMethods

class PaymentMethodsState2(
    method: PaymentMethods
) : SealedModel()
