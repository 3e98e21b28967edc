package com.app.tgtg.model.remote.user.requests

import kotlinx.serialization.Required
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Body of logging in with the PIN mailed for a polling session.
 */
@Serializable
data class AuthByRequestPinRequest(
    @Required
    @SerialName("device_type")
    var deviceType: String? = "ANDROID",
    var email: String?,
    @SerialName("request_polling_id")
    var pollingId: String?,
    @SerialName("request_pin")
    var pin: String?
)
