/*
 * Records an order id as the PaymentProviderAndOperations subtype encoded under its fixed serial
 * name.
 */
package app.checkout.adyen

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.app.tgtg.activities.checkout.PaymentProviderAndOperations.Success")
class Success(
    val orderId: String
) : PaymentProviderAndOperations()
