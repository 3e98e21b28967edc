/*
 * Runs the messaging service, built by Robolectric, inside the started app against the backend. A
 * data message must post a notification whose tap intent carries the destination to the launcher
 * activity, and a new token must reach the backend for the signed-in user. The last test builds
 * the activity from the tap intent and follows it on to MainActivity's favourites tab.
 */
package com.app.tgtg.services.notifications

import android.app.Activity
import android.app.NotificationManager
import app.favorites.FavoritesFragment
import app.ui.Destination
import com.app.tgtg.SignedInApp
import com.app.tgtg.activities.main.MainActivity
import com.app.tgtg.idleUntil
import com.app.tgtg.shownTab
import com.app.tgtg.signIn
import com.app.tgtg.startMainApplication
import com.app.tgtg.startedActivity
import com.google.firebase.messaging.RemoteMessage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import stubs.backend.BackendStandIn

/** The push service of the started app, against the back-end stand-in. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class PushMessagingTest {
    private val backend = BackendStandIn().start()

    @After
    fun stop() = backend.stop()

    @Test
    fun aMessageWithADestinationOpensItThroughTheSplash() {
        val app = startMainApplication(backend)
        // create runs the service's onCreate, so it is ready when messages are handed to it
        // directly, with no Firebase connection involved.
        val service = Robolectric.buildService(TGTGFirebaseMessagingService::class.java).create().get()
        service.onMessageReceived(
            RemoteMessage.Builder("sender@fcm.googleapis.com").setMessageId("m1")
                .addData("title", "Rate your order").addData("body", "How was your bag?")
                .addData("destination", "rating").addData("stock_id", "42").build()
        )
        // single fails if the message posted no notification or more than one.
        val notification = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        // savedIntent is the Intent that the pending intent wraps, as the shadow records it, so
        // its extras can be read without sending it.
        val intent = shadowOf(notification.contentIntent).savedIntent
        // The manifest's launcher: the splash routes the destination.
        assertEquals("com.app.tgtg.activities.login.SplashActivity", intent.component!!.className)
        assertTrue(intent.getBooleanExtra("FROM_NOTIFICATION", false))
        // The data keys destination and stock_id come through unchanged as extras of the same
        // name.
        assertEquals("rating", intent.getStringExtra("destination"))
        assertEquals("42", intent.getStringExtra("stock_id"))
    }

    @Test
    fun aNewTokenIsSavedForTheSignedInUser() {
        val app = startMainApplication(backend)
        signIn(app, backend, "pia@example.com")
        val service = Robolectric.buildService(TGTGFirebaseMessagingService::class.java).create().get()
        // The token is saved asynchronously, so the loop below polls the backend every 20 ms for
        // up to 10 seconds; the final assert then shows the token, or null if it never arrived.
        service.onNewToken("token-1")
        val deadline = System.currentTimeMillis() + 10_000
        while (backend.pushToken("pia@example.com") == null && System.currentTimeMillis() < deadline) Thread.sleep(20)
        assertEquals("token-1", backend.pushToken("pia@example.com"))
    }

    /** A message naming the favourites: its notification's tap opens the favourites tab. */
    @Test
    fun aFavouritesMessageOpensTheFavouritesTab() {
        // Only the application object is kept; the service and activities below run in it.
        val app = SignedInApp(backend, "fay@example.com").app
        val service = Robolectric.buildService(TGTGFirebaseMessagingService::class.java).create().get()
        service.onMessageReceived(
            RemoteMessage.Builder("sender@fcm.googleapis.com").setMessageId("m2")
                .addData("title", "Your favourites").addData("body", "New bags today")
                .addData("destination", "favorites").build()
        )
        val notification = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        val tap = shadowOf(notification.contentIntent).savedIntent
        @Suppress("UNCHECKED_CAST")
        val splash = Robolectric.buildActivity(Class.forName(tap.component!!.className) as Class<Activity>, tap).setup().get()
        val main = startedActivity<MainActivity>(splash, MainActivity::class.java.name)
        main.shownTab<FavoritesFragment>(Destination.FAVORITES)
    }
}
