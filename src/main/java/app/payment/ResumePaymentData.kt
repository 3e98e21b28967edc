package app.payment

import android.os.Parcelable
import com.app.tgtg.model.remote.payment.PaymentMethods
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A payment that waits for the shopper (3-D Secure, a redirect, another app): what polling needs
 * to pick it up again. hasBeenRedirected is set once the provider's action was handed to the
 * screen, so the action is not shown twice.
 */
@Serializable
@Parcelize
data class ResumePaymentData(
    @SerialName("price_of_order")
    val priceOfOrder: Long = 0L,
    @SerialName("payment_methods")
    val paymentMethods: PaymentMethods = PaymentMethods(),
    @SerialName("order_id")
    val orderId: String = "",
    @SerialName("payment_id")
    val paymentId: String = "",
    @SerialName("has_been_redirected")
    val hasBeenRedirected: Boolean = false
) : Parcelable
