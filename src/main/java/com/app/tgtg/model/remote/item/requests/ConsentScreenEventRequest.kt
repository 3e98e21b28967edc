package com.app.tgtg.model.remote.item.requests

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Body of an anonymous event from the consent screens, sent before the user may be logged in.
 */
@Serializable
data class ConsentScreenEventRequest(
    @SerialName("event_type")
    var eventType: String?,
    @SerialName("event_data")
    var eventData: String?,
    @SerialName("timestamp_utc")
    var timestampUtc: String?
)
