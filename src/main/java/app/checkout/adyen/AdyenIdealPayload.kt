/*
 * Declares a serializable case of PaymentProviderAndOperations that carries one Adyen
 * PaymentMethod, whose serializer is resolved contextually at runtime.
 */
package app.checkout.adyen

import com.adyen.checkout.components.model.paymentmethods.PaymentMethod
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.app.tgtg.activities.checkout.PaymentProviderAndOperations.Adyen.Ideal")
internal class AdyenIdealPayload(@Contextual val method: PaymentMethod) :
    PaymentProviderAndOperations()
