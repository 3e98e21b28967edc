/*
 * Posts a fresh read of the owner's key into the owner LiveData when that key changes; changes to
 * other keys, or a null key, are ignored.
 */
package app.ui

import android.content.SharedPreferences

class SharedPreferencesListener<T, out R : Any>(
    private val owner: SharedPreferencesLiveData<T, R>,
) : SharedPreferences.OnSharedPreferenceChangeListener {
    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences?, key: String?) {
        if (key == owner.key) {
            owner.postValue(owner.readValue(owner.defaultValue, key!!))
        }
    }
}
