package com.app.tgtg.model.remote.order.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Body of reserving an item.
 */
@Serializable
data class CreateOrderRequest(
    @SerialName("item_count")
    var itemCount: Int
)
