/*
 * A serializable checkout case holding a PaymentMethod; because of @Contextual, the encoder's
 * serializers module must supply that serializer at runtime.
 */
package app.checkout.adyen

import com.adyen.checkout.components.model.paymentmethods.PaymentMethod
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.app.tgtg.activities.checkout.PaymentProviderAndOperations.Adyen.Blik")
class Blik(@Contextual val method: PaymentMethod) : SealedModel()
