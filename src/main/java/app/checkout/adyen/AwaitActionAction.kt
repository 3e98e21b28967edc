/*
 * Wraps an Adyen AwaitAction as a SealedModel subtype. It is serialized under the fixed name in
 * @SerialName, and its @Contextual field needs an AwaitAction serializer registered in the
 * SerializersModule.
 */
package app.checkout.adyen

import com.adyen.checkout.components.model.payments.response.AwaitAction
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.app.tgtg.activities.checkout.PaymentProviderAndOperations.Adyen.AwaitActionAction")
class AwaitActionAction(@Contextual val action: AwaitAction) : SealedModel()
