/*
 * Keeps the current user and user settings in memory and mirrors them as JSON in
 * AppSettings.settings, along with the user id.
 */
package app.consent.state

import androidx.core.app.NotificationManagerCompat
import com.app.tgtg.model.remote.UserData
import com.app.tgtg.model.remote.UserSettings
import timber.log.Timber

class UserStorage(
    private val notificationManager: NotificationManagerCompat
) {

    var userData: UserData? = null
        private set

    var userSettings: UserSettings? = null
        private set


    fun setUserData(user: UserData?) {
        // The stored flag mirrors whether the system allows notifications, whatever value the user
        // object carried.
        user?.wantsPushNotifications = notificationManager.areNotificationsEnabled()
        userData = user

        Timber.d("UPDATE: storeUser")

        if (user != null) {
            AppSettings.currentUserId = user.userId

            AppSettings.settings.edit().putString("currentUserId", user.userId).apply()
            // a user that cannot be serialized is not persisted
            val json = try {
                user.toJson()
            } catch (ex: Exception) {
                // On failure the in-memory user and currentUserId are already updated, while
                // currentUser keeps its earlier JSON.
                return
            }
            AppSettings.settings.edit().putString("currentUser", json).apply()
        } else {
            // A null user clears the stored JSON and the id, both in memory and in settings.
            AppSettings.settings.edit().putString("currentUser", null).apply()
            AppSettings.currentUserId = null
            AppSettings.settings.edit().putString("currentUserId", null).apply()
        }
    }


    fun setUserSettings(settings: UserSettings?){
        userSettings = settings
        // A null settings value only clears memory; the saved userSettingsJson stays.
        if(settings != null) {
            val json = try {
                settings.toJson()
            } catch (ex: Exception) {
                return
            }
            AppSettings.settings.edit().putString("userSettingsJson", json).apply()
        }
    }



}
