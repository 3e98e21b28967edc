package com.app.tgtg.model.remote

import kotlinx.serialization.Serializable

/**
 * A page of the user's orders.
 */
@Serializable
data class OrderListResult(
    var orders: List<Order> = emptyList()
)
