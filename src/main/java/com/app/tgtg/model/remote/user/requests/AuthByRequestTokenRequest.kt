package com.app.tgtg.model.remote.user.requests

import kotlinx.serialization.Required
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Body of logging in with the link mailed for a login request.
 */
@Serializable
data class AuthByRequestTokenRequest(
    @Required
    @SerialName("device_type")
    var deviceType: String? = "ANDROID",
    var email: String?,
    var code: String?,
    @SerialName("request_token")
    var token: String?
)
