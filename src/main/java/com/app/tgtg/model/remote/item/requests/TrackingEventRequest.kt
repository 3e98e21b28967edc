package com.app.tgtg.model.remote.item.requests

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

/**
 * One tracking event with its local and UTC time.
 */
@Serializable
data class TrackingEventRequest(
    @SerialName("event_type")
    var eventType: String?,
    @SerialName("event_data")
    var eventData: JsonElement?,
    @SerialName("timestamp_local")
    var timestampLocal: String?,
    @SerialName("timestamp_utc")
    var timestampUtc: String?
)
