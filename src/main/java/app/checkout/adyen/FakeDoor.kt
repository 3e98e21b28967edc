/*
 * Wraps a PaymentMethods value as a PaymentProviderAndOperations subtype that its serial name
 * identifies in encoded data.
 */
package app.checkout.adyen

import com.app.tgtg.model.remote.payment.PaymentMethods
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.app.tgtg.activities.checkout.PaymentProviderAndOperations.Voucher.FakeDoor")
class FakeDoor(
    val method: PaymentMethods
) : PaymentProviderAndOperations()
