/*
 * Carries a PayPal payload string as a SealedModel subtype, serialized under the fixed name in
 * @SerialName.
 */
package app.checkout.adyen

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.app.tgtg.activities.checkout.PaymentProviderAndOperations.Adyen.PayPal")
class PayPalAction(val payload: String) : SealedModel()
