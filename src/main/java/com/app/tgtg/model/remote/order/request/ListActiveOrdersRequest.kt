package com.app.tgtg.model.remote.order.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Body of listing the user's active orders.
 */
@Serializable
data class ListActiveOrdersRequest(
    @SerialName("user_id")
    var userId: String?
)
