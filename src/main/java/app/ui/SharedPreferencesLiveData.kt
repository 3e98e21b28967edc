package app.ui

import android.content.SharedPreferences
import androidx.lifecycle.f0_2

public abstract class SharedPreferencesLiveData<T, R : Any>(
    val sharedPrefs: SharedPreferences,
    val key: String,
    val defaultValue: T,
) : f0_2<R>() {
    private val listener = SharedPreferencesListener(this)

    public abstract fun readValue(defaultValue: T, key: String): R

    /**
     * Pushes the current stored value before listening, so observers start with it rather than
     * waiting for a change.
     */
    override fun g() {
        l(readValue(defaultValue, key))
        sharedPrefs.registerOnSharedPreferenceChangeListener(listener)
    }

    /**
     * Unregisters so an inactive instance stops reading and pushing preference values.
     */
    override fun h() {
        sharedPrefs.unregisterOnSharedPreferenceChangeListener(listener)
    }
}
