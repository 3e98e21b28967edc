package com.app.tgtg.model.remote.user.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The push notification settings, as sent to the server and as it answers with them.
 */
@Serializable
data class PushNotificationSettingsRequestResponse(
    @SerialName("push_notification_settings")
    var pushNotificationsSettings: PushNotificationSettings?
)
