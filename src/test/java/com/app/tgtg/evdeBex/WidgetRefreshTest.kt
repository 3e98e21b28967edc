/*
 * Sends the small widget provider the enabled and disabled broadcasts and watches the unique work
 * "widget_force_update_smallWidget" through WorkManager. After enabling, there must be one
 * periodic entry tagged with the worker class; after disabling, every entry under that name must
 * reach CANCELLED.
 */
package com.app.tgtg.evdeBex

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Intent
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.app.tgtg.SignedInApp
import com.app.tgtg.idleUntil
import org.junit.After
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import stubs.backend.BackendStandIn

/**
 * Once a favourites widget is placed on the home screen, the widget update worker is
 * scheduled to refresh it; the last one removed stops it.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class WidgetRefreshTest {
    private val backend = BackendStandIn().start()

    @After
    fun stop() = backend.stop()

    private fun forceUpdates(app: SignedInApp) =
        WorkManager.getInstance(app.app).getWorkInfosForUniqueWork("widget_force_update_smallWidget").get()

    @Test
    fun placingTheSmallWidgetSchedulesItsRefreshAndRemovingItStopsIt() {
        val app = SignedInApp(backend, "wes@example.com")
        app.launch()
        val provider = ComponentName(app.app, FavouritesSmallWidget::class.java)
        app.app.sendBroadcast(Intent(AppWidgetManager.ACTION_APPWIDGET_ENABLED).setComponent(provider))
        // The scheduling is not finished when sendBroadcast returns, so the test waits for the
        // entry to appear before reading it.
        idleUntil("the refresh scheduled") { forceUpdates(app).isNotEmpty() }
        // single fails if enabling enqueued more than one entry under the name.
        val work = forceUpdates(app).single()
        // Scheduled to repeat; its first run may have started already.
        assertTrue(work.state == WorkInfo.State.ENQUEUED || work.state == WorkInfo.State.RUNNING)
        assertNotNull(work.periodicityInfo)
        assertTrue(work.tags.contains(WidgetUpdateWorker::class.java.name))

        app.app.sendBroadcast(Intent(AppWidgetManager.ACTION_APPWIDGET_DISABLED).setComponent(provider))
        // Periodic work never reaches SUCCEEDED, so CANCELLED is the only end state the wait can
        // look for.
        idleUntil("the refresh cancelled") { forceUpdates(app).all { it.state == WorkInfo.State.CANCELLED } }
    }
}
