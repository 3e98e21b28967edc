/*
 * Serializable case of PaymentProviderAndOperations that carries a raw string payload.
 */
package app.checkout.adyen

import kotlinx.serialization.Serializable

@Serializable
internal class StringPayload(val payload: String) : PaymentProviderAndOperations()
