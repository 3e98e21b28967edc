/*
 * Exposes one Long preference as LiveData, read with getLong, which falls back to the default when
 * the key is absent.
 */
package app.ui

import android.content.SharedPreferences

class LongPreferenceLiveData(
    sharedPrefs: SharedPreferences,
    key: String,
    defaultValue: Long,
) : SharedPreferencesLiveData<Long, Long>(sharedPrefs, key, defaultValue) {

    override fun readValue(defaultValue: Long, key: String): Long = sharedPrefs.getLong(key, defaultValue)
}
