package com.app.tgtg.model.remote.payment.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The 3-D Secure data of a payment that the stored card's authorization needs.
 */
@Serializable
data class BiometricsResponse(
    @SerialName("payment_id")
    var paymentId: String? = null,
    var payload: String? = null
)
