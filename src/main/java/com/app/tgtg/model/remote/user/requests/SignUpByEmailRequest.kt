package com.app.tgtg.model.remote.user.requests

import kotlinx.serialization.Required
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Body of signing up by e-mail.
 */
@Serializable
data class SignUpByEmailRequest(
    @SerialName("country_id")
    var countryId: String?,
    @Required
    @SerialName("device_type")
    var deviceType: String? = "ANDROID",
    var email: String?,
    var name: String?,
    @SerialName("newsletter_opt_in")
    var newsletterOptIn: Boolean,
    @SerialName("push_notification_opt_in")
    var pushNotificationOptIn: Boolean
)
