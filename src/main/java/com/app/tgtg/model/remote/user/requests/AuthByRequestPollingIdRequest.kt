package com.app.tgtg.model.remote.user.requests

import kotlinx.serialization.Required
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Request body identifying a polling session by email and polling id; deviceType defaults to
 * ANDROID when not given.
 */
@Serializable
data class AuthByRequestPollingIdRequest(
    // Always sent and expected, even though it has a default value
    @Required
    @SerialName("device_type")
    var deviceType: String? = "ANDROID",
    var email: String,
    @SerialName("request_polling_id")
    var requestPollingId: String
)
