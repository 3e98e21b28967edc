package com.app.tgtg.model.remote.item.requests

import com.app.tgtg.model.remote.item.LatLngInfo
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Body of fetching recommended items around a place.
 */
@Serializable
data class RecommendationsListRequest(
    @SerialName("user_id")
    var userId: String?,
    var origin: LatLngInfo?,
    var radius: Double?
)
