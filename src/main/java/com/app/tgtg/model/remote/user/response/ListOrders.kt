/*
 * Decodes a JSON batch of orders together with the server's current_time string and a has_more
 * flag.
 */
package com.app.tgtg.model.remote.user.response

import com.app.tgtg.model.remote.Order
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * orders has no default, so JSON without it fails to decode, while the other two fields become
 * null.
 */
@Serializable
data class ListOrders(
    @SerialName("current_time")
    var currentTime: String? = null,
    @SerialName("has_more")
    var hasMore: Boolean? = null,
    var orders: ArrayList<Order>
)
