/*
 * Cancel-order reply holding one optional state.
 */
package com.app.tgtg.model.remote

import com.app.tgtg.model.remote.order.CancelOrderErrorStateSerializer
import com.app.tgtg.model.remote.order.CancelOrderState
import kotlinx.serialization.Serializable

/**
 * A custom serializer decodes state, and a missing field leaves it null.
 */
@Serializable
data class CancelOrderResponse(
    @Serializable(with = CancelOrderErrorStateSerializer::class) val state: CancelOrderState? = null,
)
