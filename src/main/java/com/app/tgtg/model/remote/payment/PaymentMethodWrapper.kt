package com.app.tgtg.model.remote.payment

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A row of the payment options list: a payment method or a section heading.
 */
@Serializable
data class PaymentMethodWrapper(
    @SerialName("payment_methods")
    var paymentMethods: PaymentMethods? = null,
    var type: ListOptionType = ListOptionType.PAYMENT_OPTION,
    var title: String? = null
)
