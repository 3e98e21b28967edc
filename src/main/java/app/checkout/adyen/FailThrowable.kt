/*
 * Serializable failure case wrapping a Throwable, whose serializer is resolved contextually.
 */
package app.checkout.adyen

import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

@Serializable
internal class FailThrowable(@Contextual val throwable: Throwable) : PaymentProviderAndOperations()
