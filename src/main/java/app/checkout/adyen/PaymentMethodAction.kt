/*
 * Wraps an Adyen PaymentMethod through a contextual serializer; with no @SerialName, it is encoded
 * under its fully qualified class name.
 */
package app.checkout.adyen

import com.adyen.checkout.components.model.paymentmethods.PaymentMethod
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

@Serializable
class PaymentMethodAction(@Contextual val method: PaymentMethod) : SealedModel()
