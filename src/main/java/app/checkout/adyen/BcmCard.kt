/*
 * Carries an Adyen PaymentMethod as a serializable PaymentProviderAndOperations subtype, and its
 * contextual serializer must be registered in the SerializersModule.
 */
package app.checkout.adyen

import com.adyen.checkout.components.model.paymentmethods.PaymentMethod
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.app.tgtg.activities.checkout.PaymentProviderAndOperations.Adyen.BcmCard")
class BcmCard(
    @Contextual
    val method: PaymentMethod
) : PaymentProviderAndOperations()
