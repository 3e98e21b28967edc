/*
 * A serializable case holding only a String payload, encoded under its @SerialName.
 */
package app.checkout.adyen

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.app.tgtg.activities.checkout.PaymentProviderAndOperations.Adyen.Sofort")
class Sofort(val payload: String) : SealedModel()
