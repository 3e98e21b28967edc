/*
 * Keeps one analytics instance's user id and device id in a properties file and, on construction,
 * checks that the file belongs to the configured keys. The init block picks the directory, loads
 * the file, wipes the ids and keys when a saved key conflicts, then records the configured keys so
 * the next opening can compare them. load reads both ids back, the save methods write them, and
 * delete removes the file.
 */
package identity2

import com.amplitude.id.utilities.PropertiesFile
import java.io.File
import java.util.Properties

/**
 * The identity store of one instance: a properties file "amplitude-identity-<instance>" in the
 * configured directory, as Amplitude's FileIdentityStorage keeps it. Ids saved under another api
 * key are dropped on opening.
 */
class IdentityStorage(val configuration: IdentityConfiguration) : IdentityStorageBase {

  val preferences: PropertiesFile

  init {
    val directory = configuration.storageDirectory ?: File("/tmp/amplitude-identity/${configuration.instanceName}")
    directory.mkdirs()
    preferences = PropertiesFile(directory, "amplitude-identity-${configuration.instanceName}", configuration.logger)
    preferences.load()
    if (!(safeForKey(API_KEY, configuration.apiKey) && safeForKey(EXPERIMENT_API_KEY, configuration.experimentApiKey))) {
      preferences.remove(listOf(USER_ID_KEY, DEVICE_ID_KEY, API_KEY, EXPERIMENT_API_KEY))
    }
    configuration.apiKey?.let { preferences.putString(API_KEY, it) }
    configuration.experimentApiKey?.let { preferences.putString(EXPERIMENT_API_KEY, it) }
  }

  private fun safeForKey(key: String, configValue: String?): Boolean {
    val saved = preferences.getString(key, null) ?: return true
    // A missing saved key or a null configured key passes; saved "k1" against configured "k2"
    // fails, and the init block then removes both ids and both keys.
    return configValue == null || saved == configValue
  }

  override fun load(): com.amplitude.id.Identity =
    com.amplitude.id.Identity(preferences.getString(USER_ID_KEY, null), preferences.getString(DEVICE_ID_KEY, null))

  override fun saveUserId(userId: String?) {
    // Null is stored as an empty string, so load afterwards returns "" rather than null.
    preferences.putString(USER_ID_KEY, userId ?: "")
  }

  override fun saveDeviceId(deviceId: String?) {
    preferences.putString(DEVICE_ID_KEY, deviceId ?: "")
  }

  override fun delete() {
    preferences.deletePropertiesFile()
  }

  companion object {
    const val USER_ID_KEY = "user_id"
    const val DEVICE_ID_KEY = "device_id"
    const val API_KEY = "api_key"
    const val EXPERIMENT_API_KEY = "experiment_api_key"
  }
}

/** The file's loaded key/values. */
val PropertiesFile.properties: Properties get() = PropertiesFiles.properties(this)
