package app.notificationsettings.callbacks

import app.repository.UserRepository
import com.app.tgtg.model.remote.user.response.PushNotificationSettingsRequestResponse

// The user's notification requests the notification settings screen makes through the user
// repository's API.

suspend fun UserRepository.fetchPushNotificationSettings() = apiService.getPushNotificationSettings()

suspend fun UserRepository.updatePushNotificationSettings(request: PushNotificationSettingsRequestResponse) =
    apiService.updatePushNotificationSettings(request)

/** Sends the newsletter choice with the rest of the user's data; the stored user follows the server's answer. */
suspend fun UserRepository.updateNewsletter(newsletter: Boolean) =
    updateUserData(getUser().copy(wantsNewsletter = newsletter))
