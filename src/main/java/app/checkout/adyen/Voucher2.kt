/*
 * A serializable case carrying PaymentMethods; its encoded name comes from @SerialName, so
 * renaming the class leaves it unchanged.
 */
package app.checkout.adyen

import com.app.tgtg.model.remote.payment.PaymentMethods
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.app.tgtg.activities.checkout.PaymentProviderAndOperations.Voucher.Voucher")
class Voucher2(val method: PaymentMethods) : SealedModel()
