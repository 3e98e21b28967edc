/*
 * Checks that both favourites widgets end up listing a store the user marked as a favourite: the
 * large one through the provider's update broadcast, the small one through the refresh worker.
 * Each test first marks the bakery's bag as a favourite over the backend, then binds a widget id
 * to a provider with the AppWidgetManager shadow, triggers an update, and polls the view the
 * shadow keeps for that id until its first row has text. The ids 7 and 8 only need to match
 * between the bind, the update and the lookup.
 */
package com.app.tgtg.evdeBex

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.work.ListenableWorker
import androidx.work.testing.TestListenableWorkerBuilder
import androidx.work.workDataOf
import com.app.tgtg.selectSoho
import com.app.tgtg.signedInApp
import app.repository.DiscoverRepository
import com.app.tgtg.R
import com.app.tgtg.model.remote.item.LatLngInfo
import com.app.tgtg.model.remote.item.requests.ListItemRequest
import com.app.tgtg.model.remote.item.response.ListItemResponse
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import stubs.backend.BackendStandIn

/**
 * The favourites widgets, and the worker that refreshes them: a widget placed on the
 * home screen shows the user's favourites the stand-in serves.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class FavouritesWidgetsTest {
    /**
     * JUnit builds one instance per test method, so each test gets its own backend, and stop
     * releases it after that test.
     */
    private val backend = BackendStandIn().start()

    @After
    fun stop() = backend.stop()

    @Test
    fun theLargeWidgetShowsTheFavouriteForSale() {
        favouriteTheBakery()
        val app = RuntimeEnvironment.getApplication()
        bindWidget(7, ComponentName(app, FavouritesLargeWidget::class.java))
        // The home screen asks the provider to update its widget.
        app.sendBroadcast(Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setComponent(ComponentName(app, FavouritesLargeWidget::class.java))
            .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, intArrayOf(7)))
        // waitForText gives an empty string when its 20 seconds run out, so a widget that never
        // fills fails here instead of hanging.
        assertTrue(waitForText(7, R.id.widgetItem1).startsWith("Corner Bakery"))
    }

    @Test
    fun theWorkerRefreshesTheSmallWidget() {
        favouriteTheBakery()
        val app = RuntimeEnvironment.getApplication()
        bindWidget(8, ComponentName(app, FavouritesSmallWidget::class.java))
        val worker = TestListenableWorkerBuilder.from(app, WidgetUpdateWorker::class.java)
            .setInputData(workDataOf("type" to "smallWidget")).build()
        // doWork is called directly inside runBlocking instead of being enqueued, so the refresh
        // has finished before the polling below starts.
        assertEquals(ListenableWorker.Result.success(), runBlocking { worker.doWork() })
        assertTrue(waitForText(8, R.id.widgetItem1).startsWith("Corner Bakery"))
        // With a favourite to list, the widget's message view must be hidden, not merely left
        // empty.
        assertEquals(View.GONE, widgetView(8)!!.findViewById<View>(R.id.widgetMessage).visibility)
    }

    private fun favouriteTheBakery() = runBlocking {
        // The nearby search below uses its own coordinates and a radius of 1.0, so the bakery must
        // lie within that radius of them for the lookup to find it.
        val c = signedInApp(backend, "wes@example.com").also { selectSoho() }
        val items = c.itemRepositoryProvider.get() as DiscoverRepository
        val userId = (c.userRepositoryProvider.get() as repository.UserRepository).getUser().userId!!
        val nearby = items.fetchItemList(
            ListItemRequest.Builder().setUserId(userId).setLocation(LatLngInfo(51.5136, -0.1365)).setRadius(1.0).setPage(1).build()
        ).getOrThrow() as ListItemResponse
        // single fails if the page holds no item named "Bread & pastries" or more than one;
        // getOrThrow turns a failed favourite call into a test failure.
        items.setFavorite(nearby.items.single { it.information.name == "Bread & pastries" }, true).getOrThrow()
    }

    /** Places widget [id] of [provider] on the home screen. */
    private fun bindWidget(id: Int, provider: ComponentName) {
        val manager = AppWidgetManager.getInstance(RuntimeEnvironment.getApplication())
        // Without this flag the shadow refuses the bind and bindAppWidgetIdIfAllowed returns
        // false.
        shadowOf(manager).setAllowedToBindAppWidgets(true)
        assertTrue(manager.bindAppWidgetIdIfAllowed(id, provider))
    }

    private fun widgetView(id: Int): View? =
        shadowOf(AppWidgetManager.getInstance(RuntimeEnvironment.getApplication())).getViewFor(id)

    /** The widget is updated off the main thread: waits for the row to be filled. */
    private fun waitForText(id: Int, viewId: Int): String {
        val deadline = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < deadline) {
            // Idling the main looper runs any posted work, such as delivering the update, before
            // each look at the view.
            shadowOf(android.os.Looper.getMainLooper()).idle()
            val text = (widgetView(id) as? ViewGroup)?.findViewById<TextView>(viewId)?.text?.toString().orEmpty()
            if (text.isNotEmpty()) return text
            Thread.sleep(50)
        }
        return ""
    }
}
