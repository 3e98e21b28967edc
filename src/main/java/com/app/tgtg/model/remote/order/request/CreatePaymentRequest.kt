package com.app.tgtg.model.remote.order.request

import com.app.tgtg.model.remote.order.Authorization
import kotlinx.serialization.Serializable

/**
 * Body of paying an order.
 */
@Serializable
data class CreatePaymentRequest(
    var authorization: Authorization?
)
