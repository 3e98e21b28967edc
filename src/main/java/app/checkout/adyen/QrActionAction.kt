/*
 * Carries an Adyen QrCodeAction as a PaymentProviderAndOperations subtype, and encoding or
 * decoding fails unless the SerializersModule registers a contextual QrCodeAction serializer.
 */
package app.checkout.adyen

import com.adyen.checkout.components.model.payments.response.QrCodeAction
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.app.tgtg.activities.checkout.PaymentProviderAndOperations.Adyen.QrActionAction")
class QrActionAction(
    @Contextual
    val action: QrCodeAction
) : PaymentProviderAndOperations()
