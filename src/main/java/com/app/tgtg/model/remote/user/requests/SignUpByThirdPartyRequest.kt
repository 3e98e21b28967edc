package com.app.tgtg.model.remote.user.requests

import kotlinx.serialization.Required
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Body of signing up with a Google or Facebook token.
 */
@Serializable
data class SignUpByThirdPartyRequest(
    @SerialName("authorization_code")
    var authorizationCode: String?,
    @Required
    @SerialName("device_type")
    var deviceType: String? = "ANDROID",
    @SerialName("authorization_provider")
    var authorizationProvider: String?,
    @SerialName("country_id")
    var countryId: String?,
    @SerialName("newsletter_opt_in")
    var newsletterOptIn: Boolean,
    @SerialName("push_notification_opt_in")
    var pushNotificationOptIn: Boolean
)
