package com.app.tgtg.activities

import com.app.tgtg.R
import com.app.tgtg.SignedInApp
import com.app.tgtg.startedActivity
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowLooper
import stubs.backend.BackendStandIn

/** The server's message for the app's users, as the app settings of the start-up carry it. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ServerMessageTest {
    private val backend = BackendStandIn().start()

    @After
    fun stop() = backend.stop()

    /** The page at [url] as the web view gets it: 200 with HTML. */
    private fun messagePage(url: String): String {
        val served = java.net.URL(url).openConnection() as java.net.HttpURLConnection
        assertEquals(200, served.responseCode)
        assertTrue(served.contentType, served.contentType.startsWith("text/html"))
        return served.inputStream.reader().readText()
    }

    @Test
    fun aBlockedVersionOnlyShowsTheServerMessage() {
        backend.serverMessage(blockVersion = true)
        val main = SignedInApp(backend, "bo@example.com").launch()
        val message = startedActivity<ServerMessageActivity>(main, ServerMessageActivity::class.java.name)
        assertEquals("http://localhost:${backend.port}/message", message.serverMessageUrl)
        // The web view loads the stand-in's message page, which tells the version is blocked.
        assertEquals(message.serverMessageUrl, shadowOf(message.binding.webView).lastLoadedUrl)
        assertTrue(messagePage(message.serverMessageUrl!!).contains("no longer supported"))
        assertEquals(message.getString(R.string.server_message_force_upgrade_button), message.binding.okButton.text.toString())
        // Back can't leave it.
        message.onBackPressedDispatcher.onBackPressed()
        assertFalse(message.isFinishing)
        assertTrue(message.isBackBlocked)
    }

    @Test
    fun aMessageThatDoesNotBlockIsShownOnce() {
        backend.serverMessage(blockVersion = false)
        val app = SignedInApp(backend, "cy@example.com")
        val message = startedActivity<ServerMessageActivity>(app.launch(), ServerMessageActivity::class.java.name)
        assertEquals("http://localhost:${backend.port}/message", shadowOf(message.binding.webView).lastLoadedUrl)
        assertTrue(messagePage(message.serverMessageUrl!!).contains("news"))
        // The button takes taps from a second after start on (the app's safe-click guard).
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        message.binding.okButton.performClick()
        assertTrue(message.isFinishing)
        // The next start shows the main screen without it.
        val again = app.launch()
        ShadowLooper.idleMainLooper()
        assertNotEquals(ServerMessageActivity::class.java.name, shadowOf(again).nextStartedActivity?.component?.className)
    }
}
