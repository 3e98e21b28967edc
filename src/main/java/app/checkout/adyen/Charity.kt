/*
 * A serializable case carrying PaymentMethods, encoded under a @SerialName outside the Adyen
 * group.
 */
package app.checkout.adyen

import com.app.tgtg.model.remote.payment.PaymentMethods
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.app.tgtg.activities.checkout.PaymentProviderAndOperations.Charity")
class Charity(val method: PaymentMethods) : SealedModel()
