package com.app.tgtg.model.remote.order.response

import com.app.tgtg.model.remote.order.OrderState
import com.app.tgtg.model.remote.order.OrderStateSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A payment of an order; while the provider needs more from the user, payload holds the provider's
 * action as JSON.
 */
@Serializable
data class PaymentResponse(
    @SerialName("order_id")
    val orderId: String? = null,
    @SerialName("payment_id")
    val paymentId: String? = null,
    @Serializable(with = OrderStateSerializer::class)
    val state: OrderState? = null,
    @SerialName("payment_provider")
    val paymentProvider: PaymentProvider? = null,
    val payload: String? = null,
    @SerialName("failure_reason")
    val failureReason: String? = null
)
