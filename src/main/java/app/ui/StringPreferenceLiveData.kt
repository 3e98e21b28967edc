/*
 * Exposes one String preference as LiveData; the non-null default is returned when the key is
 * absent.
 */
package app.ui

import android.content.SharedPreferences

class StringPreferenceLiveData(
    sharedPrefs: SharedPreferences,
    key: String,
    defValue: String,
) : SharedPreferencesLiveData<String, String>(sharedPrefs, key, defValue) {

    override fun readValue(defValue: String, key: String): String = sharedPrefs.getString(key, defValue)!!
}
