/*
 * Loads the push notification settings into the view model. Success stores the response, persists
 * it via AppSettings2 and then sets saved; failure falls back to the model's defaults and
 * publishes the error. Both paths clear loading before either signal.
 */
package app.notificationsettings.callbacks

import com.app.tgtg.activities.tabmepage.settings.notificationsettings.NotificationSettingsViewModel
import app.consent.state.AppSettings2

/**
 * Fetches the push notification settings and publishes the outcome through the view model's state.
 */
suspend fun loadSettings(model: NotificationSettingsViewModel) {
    model.userRepository.fetchPushNotificationSettings()
        .onSuccess { response ->
            model.settings = response.pushNotificationsSettings

            AppSettings2.savePushNotificationSettings(model.settings)

            model.loading.value = false
            model.saved.value = true
        }
        .onFailure { throwable ->
            model.settings = model.defaultSettings()

            throwable.printStackTrace()

            model.loading.value = false
            model.error.value = throwable
        }
}
