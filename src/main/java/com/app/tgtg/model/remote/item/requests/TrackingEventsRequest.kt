package com.app.tgtg.model.remote.item.requests

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Body of sending tracking events of a user.
 */
@Serializable
data class TrackingEventsRequest(
    @SerialName("user_id")
    var userId: String?,
    @SerialName("events")
    var impressions: List<TrackingEventRequest>?
)
