package app.consent.state

import androidx.core.app.NotificationManagerCompat
import com.app.tgtg.model.remote.UserData
import com.app.tgtg.model.remote.UserSettings
import org.bouncycastle.jcajce.provider.digest.a_2
import timber.log.Timber

class UserStorage(
    private val notificationManager: NotificationManagerCompat
) {

    var userData: UserData? = null
        private set

    var userSettings: UserSettings? = null
        private set


    fun setUserData(user: UserData?) {
        // The push flag always reflects the system notification setting at the time of storing,
        // overriding whatever the caller passed.
        user?.wantsPushNotifications = notificationManager.areNotificationsEnabled()
        userData = user

        Timber.d("UPDATE: storeUser")

        if (user != null) {
            AppSettings.currentUserId = user.userId

            // The id is persisted before serialization, so a user whose toJson throws still leaves
            // currentUserId stored while currentUser keeps its previous value.
            a_2.E(AppSettings.settings, "currentUserId", user.userId)
            // a user that cannot be serialized is not persisted
            val json = try {
                user.toJson()
            } catch (ex: Exception) {
                return
            }
            a_2.E(AppSettings.settings, "currentUser", json)
        } else {
            a_2.E(AppSettings.settings, "currentUser", null)
            AppSettings.currentUserId = null
            a_2.E(AppSettings.settings, "currentUserId", null)
        }
    }


    fun setUserSettings(settings: UserSettings?){
        userSettings = settings
        // A null settings object only clears the in-memory field; the stored JSON is left
        // untouched.
        if(settings != null) {
            val json = try {
                settings.toJson()
            } catch (ex: Exception) {
                return
            }
            a_2.E(AppSettings.settings, "userSettingsJson", json)
        }
    }



}
