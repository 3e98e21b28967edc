package com.app.tgtg.model.remote.user.requests

import kotlinx.serialization.Required
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Body of logging in with a Google or Facebook token.
 */
@Serializable
data class LoginByThirdPartyRequest(
    @SerialName("authorization_code")
    var authorizationCode: String?,
    @Required
    @SerialName("device_type")
    var deviceType: String? = "ANDROID",
    @SerialName("authorization_provider")
    var authorizationProvider: String?
)
