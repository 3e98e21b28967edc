package com.app.tgtg.model.remote.user.requests

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Body of marking an order as collected.
 */
@Serializable
data class RedeemOrderRequest(
    @SerialName("display_rank")
    var displayRank: String?
)
