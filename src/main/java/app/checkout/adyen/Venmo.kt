package app.checkout.adyen

import kotlinx.serialization.Serializable

/** Paying with Venmo through Braintree. */
@Serializable
object Venmo : PaymentProviderAndOperations()
