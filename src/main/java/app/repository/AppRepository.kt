package app.repository

import android.content.Context
import app.api2.TgtgApi
import app.consent.state.AppSettings as SettingsStore
import app.consent.state.ConsentValueHolder
import com.app.tgtg.model.remote.AppSettings
import com.app.tgtg.model.remote.PushToken
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.serialization.json.Json

/**
 * The app-wide settings the server sends (countries, terms and privacy links), kept in the
 * settings preferences so they are there before the next start-up sync, and the push token.
 */
class AppRepository(
    private val context: Context,
    private val apiService: TgtgApi,
    // The filters holder (SwitchingProvider id 24).
    private val consentValueHolder: ConsentValueHolder
) {
    // Read on first use: the repository is built while MainApplication is injected, before its
    // onCreate opens the settings files.
    private val appStateFlow by lazy { MutableStateFlow(storedAppSettings()) }
    val appState: StateFlow<AppSettings?> by lazy { appStateFlow.asStateFlow() }

    fun saveAppSettings(settings: AppSettings) {
        SettingsStore.appsettings.edit().putString(KEY, json.encodeToString(AppSettings.serializer(), settings)).apply()
        appStateFlow.value = settings
    }

    fun getAppSettings(): AppSettings = appStateFlow.value ?: AppSettings()

    fun getSettings(): AppSettings = getAppSettings()

    /** Whether the app is offered in the country; unknown while no settings were received. */
    fun isAllowed(countryIso: String?): Boolean =
        getAppSettings().countries.any { it.iso.equals(countryIso, ignoreCase = true) }

    suspend fun registerPushToken(token: String) = apiService.savePushToken(PushToken(token))

    suspend fun saveToken(token: String) = registerPushToken(token)

    private fun storedAppSettings(): AppSettings? {
        val stored = SettingsStore.appsettings.getString(KEY, null) ?: return null
        return try {
            json.decodeFromString(AppSettings.serializer(), stored)
        } catch (e: IllegalArgumentException) {
            null
        }
    }

    private companion object {
        const val KEY = "appSettingsJson"
        val json = Json { ignoreUnknownKeys = true }
    }
}
