/*
 * Holds a string payload as a PaymentProviderAndOperations subtype, with the same shape as
 * BcmMobile but a different serial name.
 */
package app.checkout.adyen

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.app.tgtg.activities.checkout.PaymentProviderAndOperations.Adyen.Vipps")
class Vipps(
    val payload: String
) : PaymentProviderAndOperations()
