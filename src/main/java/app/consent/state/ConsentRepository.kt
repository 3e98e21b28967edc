package app.consent.state

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking

/** The user's answer on sharing data with partners, apart from the app's own tracking. */
val AUXILIARY_CONSENT = booleanPreferencesKey("allowDataSharing")

/** Whether the store region the user chose is the US, where sharing is allowed until refused. */
val STORE_REGION_US = booleanPreferencesKey("isStoreRegionUs")

/**
 * The tracking consent the user gave, kept in the "TGTGp.PREF" preference store (app/di's
 * SwitchingProvider ids 16 to 18). [region] is the device's country code. Until the user has
 * answered, tracking and sharing count as allowed only in the US.
 */
class ConsentRepository(val dataStore: DataStore<Preferences>, val region: String) {

    val dispatcher: CoroutineDispatcher = Dispatchers.IO

    private fun read(): Preferences = runBlocking(dispatcher) { dataStore.data.first() }

    fun isTrackingEnabled(): Boolean = read()[FLAG_KEY] ?: runBlocking(dispatcher) { isUsRegion() }

    fun setTrackingEnabled(enabled: Boolean) {
        runBlocking(dispatcher) {
            dataStore.edit {
                it[FLAG_KEY] = enabled
                it[SYNC_FLAG_KEY] = true
            }
        }
    }

    fun isDataSharingAllowed(): Boolean = read()[AUXILIARY_CONSENT] ?: runBlocking(dispatcher) { isUsRegion() }

    suspend fun setDataSharingAllowed(allowed: Boolean) = setFlag(allowed)

    /** Forgets every answer, so the consent screen asks again. */
    fun resetTrackingSettings() {
        runBlocking(dispatcher) { dataStore.edit { it.clear() } }
    }

    /** Reads the store once more, so a change written by another process is picked up. */
    suspend fun refreshTrackingSettings() {
        dataStore.data.first()
    }

    /** Keeps the answers as given in the store region of [country]. */
    suspend fun storeConsent(country: String?) {
        dataStore.edit {
            it[STORE_REGION_US] = country.equals("us", ignoreCase = true)
            it[SYNC_FLAG_KEY] = true
        }
    }

    suspend fun markTrackingScreenShown(screenId: String) {
        dataStore.edit { it[TRACKING_SCREEN_SHOWN] = screenId }
    }

    companion object {
        @JvmField val FLAG_KEY = booleanPreferencesKey("allowMarketingDataCollection")
        @JvmField val SYNC_FLAG_KEY = booleanPreferencesKey("isTrackingSettingsSaved")
        @JvmField val TRACKING_SCREEN_SHOWN = stringPreferencesKey("trackingScreenShownId")
    }
}
