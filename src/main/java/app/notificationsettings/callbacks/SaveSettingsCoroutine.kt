package app.notificationsettings.callbacks

import com.app.tgtg.activities.tabmepage.settings.notificationsettings.NotificationSettingsViewModel
import com.app.tgtg.model.remote.user.response.PushNotificationSettingsRequestResponse
import app.consent.state.AppSettings2

/**
 * Saves the newsletter choice and the push notification settings and publishes the outcome
 * through the view model's state.
 */
suspend fun saveSettings(model: NotificationSettingsViewModel) {
    model.loading.value = true

    val newsletter = model.newsletter
    // only update if there's a diff
    if (model.userRepository.currentUser().wantsNewsletter != newsletter) {
        AppSettings2.setNewsletterChanged(true)

        model.userRepository.updateNewsletter(newsletter)
    }

    // Push settings equal the defaults; just finish.
    if (model.defaultSettings() == model.settings) {
        model.loading.value = false
        model.saved.value = true

        return
    }

    model.loading.value = true

    val request = PushNotificationSettingsRequestResponse(model.settings)

    model.userRepository.updatePushNotificationSettings(request)
        .onSuccess { response ->
            AppSettings2.savePushNotificationSettings(response.pushNotificationsSettings)

            model.settings = response.pushNotificationsSettings

            model.loading.value = false
            model.saved.value = true
        }
        .onFailure { throwable ->
            model.loading.value = false
            model.error.value = throwable

            throwable.printStackTrace()
        }
}
