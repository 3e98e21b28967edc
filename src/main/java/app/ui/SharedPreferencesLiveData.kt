/*
 * Base LiveData that mirrors one SharedPreferences key. Subclasses supply readValue, the current
 * value is posted when observers become active, and the change listener stays registered only
 * while they are active.
 */
package app.ui

import android.content.SharedPreferences
import androidx.lifecycle.LiveData

public abstract class SharedPreferencesLiveData<T, R : Any>(
    val sharedPrefs: SharedPreferences,
    val key: String,
    val defaultValue: T,
) : LiveData<R>() {
    private val listener = SharedPreferencesListener(this)

    public abstract fun readValue(defaultValue: T, key: String): R

    // Public so the preference listener can push a changed value.
    public override fun postValue(value: R?) = super.postValue(value)

    override fun onActive() {
        postValue(readValue(defaultValue, key))
        // Posting before registering gives observers the current value even if the key never
        // changes.
        sharedPrefs.registerOnSharedPreferenceChangeListener(listener)
    }

    override fun onInactive() {
        sharedPrefs.unregisterOnSharedPreferenceChangeListener(listener)
    }
}
