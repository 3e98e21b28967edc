package app.checkout.adyen

import kotlinx.serialization.Serializable

/**
 * The steps and outcomes of paying for an order (the provider's next action, success, failure), as
 * the payment screen receives them. The Kotlin models of this package extend it by this name, the
 * generated Java ones by [SealedModel]; both are one family.
 */
@Serializable
abstract class PaymentProviderAndOperations : SealedModel() {

    object Fail {
        /** The payment did not reach a final state within the polling time. */
        @Serializable
        object TimeOut : PaymentProviderAndOperations()
    }
}
