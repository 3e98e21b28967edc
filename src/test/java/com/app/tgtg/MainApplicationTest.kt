package com.app.tgtg

import android.app.Activity
import android.content.ContentProvider
import android.content.pm.PackageManager
import androidx.startup.InitializationProvider
import android.content.Context
import app.api2.ApiClientHolder
import app.consent.state.AppSettings
import java.nio.file.Files
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowLooper
import stubs.backend.BackendStandIn

/**
 * The program's start: Robolectric creates MainApplication from the manifest. The application is
 * created lazily, so each test first writes the preferences an earlier run of the app left
 * (the stand-in's server setting, legacy keys) where the app reads them.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class MainApplicationTest {
    private val backend = BackendStandIn().start()

    @After
    fun stop() = backend.stop()

    private fun start(settings: Map<String, String> = emptyMap()) = startMainApplication(backend, settings)

    @Test
    fun startInjectsTheApplicationAndPicksTheStoredServer() {
        val app = start()
        // The singleton component is built once and is what the application received.
        assertSame(app.generatedComponent(), app.appComponent)
        assertSame(app.tooGoodToGoApi, ApiClientHolder.instance)
        assertEquals(backend.server(), ApiClientHolder.server)
        assertNotNull(app.appLifecycleListener.appStartRepository)
    }

    @Test
    fun startMigratesLegacyPreferences() {
        val app = start(mapOf("_selectedRadius" to "FIVE_MILES", "location" to "Copenhagen"))
        val prefs = app.getSharedPreferences("TGTG.PREF", Context.MODE_PRIVATE)
        // Five miles in kilometres, under the (logged-out) user's key.
        assertEquals(8.045f, prefs.getFloat(AppSettings.getPreferencePrefix() + "_radius", 0f), 1e-6f)
        assertFalse(prefs.contains("_selectedRadius"))
        assertEquals("Copenhagen", AppSettings.getSelectedLocationKey())
        assertFalse(prefs.contains("location"))
    }

    @Test
    fun startKeepsASelectedLocation() {
        val app = start(mapOf("null_location" to "Aarhus", "location" to "Copenhagen"))
        assertEquals("Aarhus", AppSettings.getSelectedLocationKey())
        assertEquals("Copenhagen", app.getSharedPreferences("TGTG.PREF", Context.MODE_PRIVATE).getString("location", null))
    }

    @Test
    fun comingBackToTheForegroundRefreshesTheStartupData() {
        val app = start()
        // The manifest's startup provider starts the process lifecycle that MainApplication
        // registered its listener on.
        Robolectric.setupContentProvider(InitializationProvider::class.java, "com.app.tgtg.androidx-startup")
        val appSettings = app.getSharedPreferences("TGTGas.PREF", Context.MODE_PRIVATE)
        // The first start is the one the splash screen syncs: the listener skips it.
        val first = Robolectric.buildActivity(Activity::class.java).setup()
        first.pause().stop()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        assertNull(appSettings.getString("appSettingsJson", null))
        // Back in the foreground: StartupManager's refresh fetches the app settings from the stand-in.
        Robolectric.buildActivity(Activity::class.java).setup()
        val deadline = System.currentTimeMillis() + 10_000
        while (appSettings.getString("appSettingsJson", null) == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(50)
        }
        assertNotNull(appSettings.getString("appSettingsJson", null))
    }
}

/**
 * Writes string preferences into the app's data directory (the stand-in's server setting and
 * [settings] in TGTG.PREF), then lets Robolectric create the app; the test class must load the
 * application lazily.
 */
internal fun startMainApplication(backend: BackendStandIn, settings: Map<String, String> = emptyMap()): MainApplication {
    val files = mapOf("TGTGas.PREF" to mapOf("currentServer" to backend.server().toJson()), "TGTG.PREF" to settings)
    val dir = RuntimeEnvironment.getTempDirectory().createIfNotExists("com.app.tgtg-dataDir").resolve("shared_prefs")
    Files.createDirectories(dir)
    for ((name, entries) in files) {
        val xml = entries.entries.joinToString("") { (key, value) -> "<string name=\"${escape(key)}\">${escape(value)}</string>" }
        Files.writeString(dir.resolve("$name.xml"), "<?xml version='1.0' encoding='utf-8' standalone='yes' ?><map>$xml</map>")
    }
    // A new process: no user id read yet (other tests in this JVM may have logged one in).
    AppSettings.currentUserId = null
    val app = RuntimeEnvironment.getApplication() as MainApplication
    // The manifest's content providers, which the system creates with the process and Robolectric
    // does not (the Facebook SDK, the default FirebaseApp). The androidx startup one is left to the
    // test that needs it: the process lifecycle it starts is a static singleton that would keep
    // the started activities of earlier tests in this JVM.
    val providers = app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers
    for (provider in providers.orEmpty().filter { it.name != InitializationProvider::class.java.name }) {
        @Suppress("UNCHECKED_CAST")
        // Created from the manifest's entry, as the system does (a file provider checks its flags).
        Robolectric.buildContentProvider(Class.forName(provider.name) as Class<ContentProvider>).create(provider)
    }
    return app
}

private fun escape(text: String) =
    text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;")
