/*
 * Prepares process-wide state on each launch before any screen runs. It sets up logging and a
 * one-time file deletion, then binds the three preference files held by AppSettings. It strips
 * dropped keys and moves legacy location and radius keys into the current setters. It then
 * installs the shared API client and server, and finally the process lifecycle listener. The
 * injected fields must already be set when onCreate runs, because the API holder and the listener
 * are read from them.
 */
package com.app.tgtg

import android.content.Context
import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.ProcessLifecycleOwner
import app.api2.ApiClientHolder
import app.component.AppComponent
import app.config.ConfigurationProvider
import app.consent.state.AppSettings
import app.di.BaseApplication
import app.factory.FactoryProvider
import com.app.tgtg.model.remote.Server
import java.io.File
import javax.inject.Inject
import timber.log.Timber

class MainApplication : BaseApplication(), ConfigurationProvider, FactoryProvider {
    @Inject
    lateinit var tooGoodToGoApi: ApiClientHolder
    @Inject
    lateinit var appComponent: AppComponent
    @Inject
    lateinit var appLifecycleListener: AppLifecycleListener

    override fun onCreate() {
        super.onCreate()
        Timber.plant(Timber.DebugTree())

        // Deletes ZoomTables.data once and remembers that with the "fixed" flag
        try {
            val sharedPref = getSharedPreferences("google_bug_154855417", Context.MODE_PRIVATE)
            if (!sharedPref.contains("fixed")) {
                val dataFile = File(filesDir, "ZoomTables.data")
                dataFile.delete()
                sharedPref.edit().putBoolean("fixed", true).apply()
            }
        } catch (e: Exception) {
            // Failures are ignored
        }
        // Vector drawables may be used inside other drawables in resources (AppCompat).
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        // Assigned before the clean-up and migrations below, which read and write these files
        // through AppSettings.
        AppSettings.settings = getSharedPreferences("TGTG.PREF", Context.MODE_PRIVATE)
        AppSettings.secondarySettings =
            getSharedPreferences("TGTGp.PREF", Context.MODE_PRIVATE)
        AppSettings.appsettings = getSharedPreferences("TGTGas.PREF", Context.MODE_PRIVATE)
        // User settings
        var settings = AppSettings.settings
        // Runs on every launch; removing a key that is absent leaves the file unchanged.
        settings.edit().remove("password").remove("access_token").remove("fb_id")
            .remove("latitude").remove("longitude").remove("IS_BUSINESS").apply()
        // Migrate legacy keys
        if (AppSettings.getSettings()
                .getString("location", "No selected location") != "No selected location"
        ) {
            // Copied only when no selected location exists yet; otherwise the legacy key is kept
            // as it is.
            if (AppSettings.getSelectedLocationKey() == "No selected location") {
                val location = AppSettings.getSettings().getString("location", "No selected location")!!
                AppSettings.getSettings().edit()
                    .putString(AppSettings.getPreferencePrefix() + "_location", location)
                    .apply()
                AppSettings.getSettings().edit().remove("location").apply()
            }
        }
        // A second legacy form: the value goes through setLocation and the key is dropped, again
        // only when no location is selected.
        if (AppSettings.getSettings().getString("_location", "No selected location") != "No selected location" &&
            AppSettings.getSelectedLocationKey() == "No selected location"
        ) {
            AppSettings.setLocation(AppSettings.getSettings()
                .getString("_location", "No selected location")!!)
            AppSettings.getSettings().edit().remove("_location").apply()
        }
        // Only a stored true is removed; a stored false stays.
        if (AppSettings.getSettings().getBoolean("_IsDiscoverTabPreferred", false)) {
            AppSettings.getSettings().edit().remove("_IsDiscoverTabPreferred").apply()
        }
        // Zero doubles as the absent marker, so a stored 0 is never migrated, while a stored 25
        // would become setRadius(25.0).
        if (AppSettings.getSettings().getInt("_customSelectedRadius", 0) != 0) {
            AppSettings.setRadius(AppSettings.getSettings()
                .getInt("_customSelectedRadius", 0)
                .toDouble())
            AppSettings.getSettings().edit().remove("_customSelectedRadius").apply()
        }
        if (!AppSettings.getSettings()
                .getString("_selectedRadius", "default")
                .equals("default", ignoreCase = true)
        ) {
            // Named presets map to kilometres, for example TWO_MILE gives 3.218 and FIFTEEN_KM
            // gives 15.0; a name not listed sets nothing, but its key is still removed below.
            when (AppSettings.getSettings().getString("_selectedRadius", "default")) {
                "TWO_MILE" -> AppSettings.setRadius(3.218)
                "FIVE_MILES" -> AppSettings.setRadius(8.045)
                "TEN_MILES" -> AppSettings.setRadius(16.09)
                "THREE_MILES" -> AppSettings.setRadius(4.827)
                "FIFTEEN_KM" -> AppSettings.setRadius(15.0)
                "TWENTY_MILES" -> AppSettings.setRadius(32.18)
                "THREE_KM" -> AppSettings.setRadius(3.0)
                "FIVE_KM" -> AppSettings.setRadius(5.0)
                "TEN_KM" -> AppSettings.setRadius(10.0)
                "THIRTY_KM" -> AppSettings.setRadius(30.0)
            }
            AppSettings.getSettings().edit().remove("_selectedRadius").apply()
        }

        // Set to null on every launch, so no widget response carries over between process starts.
        AppSettings.setCachedWidgetResponse(null)

        val api = tooGoodToGoApi
        // When fromJson returns null, a default Server() is used, so server is never null.
        val server = Server.fromJson(AppSettings.appsettings.getString("currentServer", null)) ?: Server()
        ApiClientHolder.instance = api
        ApiClientHolder.server = server

        // Registered last, so the listener's first onStart sees the settings and the API holder
        // already set up.
        ProcessLifecycleOwner.get().lifecycle.addObserver(appLifecycleListener)
    }

}
