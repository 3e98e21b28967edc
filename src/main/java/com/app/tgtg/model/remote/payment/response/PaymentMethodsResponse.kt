package com.app.tgtg.model.remote.payment.response

import com.app.tgtg.model.remote.payment.PaymentMethods
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The payment methods a user can pay with, or why there are none.
 */
@Serializable
data class PaymentMethodsResponse(
    var state: PaymentMethodsState = PaymentMethodsState.UNKNOWN,
    @SerialName("payment_methods")
    var paymentMethods: List<PaymentMethods>? = null,
    @SerialName("provider_response")
    var providerResponse: List<ProviderResponse>? = null
)
