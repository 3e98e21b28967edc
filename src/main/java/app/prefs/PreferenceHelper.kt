package app.prefs

import android.content.SharedPreferences

/** Per-user flags in the app's preferences: the key is the user id followed by the flag's name. */
object PreferenceHelper {
    @JvmStatic
    fun getUserBoolean(userId: String?, key: String, prefs: SharedPreferences, default: Boolean): Boolean =
        prefs.getBoolean(userId + key, default)
}
