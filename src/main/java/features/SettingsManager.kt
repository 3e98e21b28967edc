// R8 short name of com.facebook.internal.FetchedAppSettingsManager; passes through to it (the
// callback queue the release build reaches is a private field there).
package features

import com.facebook.internal.FetchedAppSettings
import com.facebook.internal.FetchedAppSettingsManager
import core.LibraryFields
import java.util.concurrent.ConcurrentLinkedQueue

object SettingsManager {
    /** FetchedAppSettingsManager's queue of callbacks waiting for the app settings. */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    val callbacks: ConcurrentLinkedQueue<FetchedAppSettingsManager.FetchedAppSettingsCallback>
        get() = LibraryFields.get(FetchedAppSettingsManager::class.java, "fetchedAppSettingsCallbacks")
            as ConcurrentLinkedQueue<FetchedAppSettingsManager.FetchedAppSettingsCallback>

    /** Loads the app settings in the background, then answers the queued callbacks. */
    @JvmStatic
    fun loadSettingsAsync() = FetchedAppSettingsManager.loadAppSettingsAsync()

    @JvmStatic
    fun queryAppSettings(applicationId: String, forceRequery: Boolean): FetchedAppSettings? =
        FetchedAppSettingsManager.queryAppSettings(applicationId, forceRequery)
}

/** FetchedAppSettings.restrictiveDataSetting: the events' parameter rules, as JSON text. */
val FetchedAppSettings.eventRulesJson: String?
    get() = restrictiveDataSetting

/** FetchedAppSettings.protectedModeStandardParamsSetting: the standard parameter names. */
val FetchedAppSettings.eventNames: org.json.JSONArray?
    get() = protectedModeStandardParamsSetting

/** FetchedAppSettings.MACARuleMatchingSetting: the MACA rules. */
val FetchedAppSettings.extraSettings: org.json.JSONArray?
    get() = MACARuleMatchingSetting
