package com.app.tgtg.model.remote.order.response

import com.app.tgtg.model.remote.Order
import kotlinx.serialization.Serializable

/**
 * Answer to reserving an item: the new order on SUCCESS, otherwise why it was refused.
 */
@Serializable
data class CreateOrderResponse(
    val state: CreateOrderState? = null,
    val order: Order? = null
) {
    enum class CreateOrderState {
        SUCCESS, USER_BLOCKED, SALE_CLOSED, SOLD_OUT, OVER_USER_WINDOW_LIMIT, INSUFFICIENT_STOCK
    }
}
