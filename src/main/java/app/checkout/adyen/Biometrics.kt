/*
 * A serializable checkout case carrying PaymentMethods, identified when encoded by its
 * @SerialName.
 */
package app.checkout.adyen

import com.app.tgtg.model.remote.payment.PaymentMethods
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.app.tgtg.activities.checkout.PaymentProviderAndOperations.Adyen.Biometrics")
class Biometrics(val method: PaymentMethods) : SealedModel()
