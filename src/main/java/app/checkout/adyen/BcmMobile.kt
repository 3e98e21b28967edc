/*
 * Holds a string payload as a serializable PaymentProviderAndOperations subtype under a fixed
 * serial name.
 */
package app.checkout.adyen

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.app.tgtg.activities.checkout.PaymentProviderAndOperations.Adyen.BcmMobile")
class BcmMobile(
    val payload: String
) : PaymentProviderAndOperations()
