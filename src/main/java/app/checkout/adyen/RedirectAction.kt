/*
 * Carries an Adyen Action as a PaymentProviderAndOperations subtype, and the action field is
 * serialized through a contextual serializer that the SerializersModule supplies.
 */
package app.checkout.adyen

import com.adyen.checkout.components.model.payments.response.Action
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.app.tgtg.activities.checkout.PaymentProviderAndOperations.Adyen.RedirectAction")
class RedirectAction(
    @Contextual
    val action: Action
) : PaymentProviderAndOperations()
