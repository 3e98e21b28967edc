/*
 * Checks settings screens built through Robolectric activity launches. The tests cover the hidden
 * stores screen unlocking a store by code, the web view's loaded address, and the settings footer
 * reached from the main activity's bottom bar. Each test gets a fresh backend and either signs a
 * user in or starts the main application against it before any activity is built.
 */
package com.app.tgtg.activities.tabmepage.settings

import app.ui.Destination
import com.app.tgtg.idleUntil
import com.app.tgtg.SignedInApp
import com.app.tgtg.R
import com.app.tgtg.activities.main.MainActivity
import com.app.tgtg.shownTab
import com.app.tgtg.startedActivity
import app.menu.MePageFragment
import android.content.Intent
import android.view.View
import android.webkit.WebView
import com.app.tgtg.activities.tabmepage.settings.hiddenstores.HiddenStoresActivity
import com.app.tgtg.activities.webview.WebViewActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import stubs.backend.BackendStandIn

/** The settings screens through the program's start. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class SettingsScreensTest {
    private val backend = BackendStandIn().start()

    @After
    fun stop() = backend.stop()

    /** A code typed on the screen unlocks the store, whose items then show in the list. */
    @Test
    fun hiddenStoreUnlockedOnTheScreen() {
        SignedInApp(backend, "kim@example.com")
        // The activity is built directly rather than from settings. The SignedInApp above is
        // created only so that a user is signed in.
        val activity = Robolectric.buildActivity(HiddenStoresActivity::class.java).setup().get()
        // The code is typed in capitals, while SettingsJobsTest unlocks the same store with lower
        // case; both must succeed.
        activity.binding.codeInput.setText("CANTEEN1")
        activity.binding.unlockButton.performClick()
        // The unlock is confirmed by a popup; closing it reloads the list.
        val app = shadowOf(RuntimeEnvironment.getApplication())
        idleUntil { app.latestPopupWindow?.isShowing == true }
        app.latestPopupWindow.contentView.findViewById<View>(com.app.tgtg.R.id.btnPositive).performClick()
        // The list is filled only after the popup is closed.
        idleUntil { activity.adapter.items.isNotEmpty() }
        assertEquals(View.VISIBLE, activity.binding.recyclerView.visibility)
        // The row names the store and branch once, then the item.
        idleUntil { activity.binding.recyclerView.findViewHolderForAdapterPosition(0) != null }
        val row = activity.binding.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView
        // The title joins the store name and branch with a dash, then adds the item name in
        // brackets.
        assertEquals("Staff Canteen - Soho (Canteen leftovers)", row.findViewById<android.widget.TextView>(com.app.tgtg.R.id.tvTitle).text.toString())
    }

    /** The web page opens with the app's web-view marker. */
    @Test
    fun webViewLoadsTheGivenPage() {
        startMainApp()
        // The URL extra names the page to load. The test checks only the marker in the loaded
        // address, not the rest of it.
        val intent = Intent(RuntimeEnvironment.getApplication(), WebViewActivity::class.java).putExtra("URL", "https://example.com/terms")
        val activity = Robolectric.buildActivity(WebViewActivity::class.java, intent).setup().get()
        val web = activity.findViewById<WebView>(com.app.tgtg.R.id.webView)
        // lastLoadedUrl is what the WebView was last asked to load, so the marker must already be
        // in that address.
        assertTrue(shadowOf(web).lastLoadedUrl.contains("webview=1"))
    }

    /**
     * Starts the main application against this test's backend. The web view test needs no
     * signed-in user.
     */
    private fun startMainApp() = com.app.tgtg.startMainApplication(backend)

    /** Me page > Settings: the footer names the app's version. */
    @Test
    fun theSettingsFooterShowsTheVersion() {
        val main = SignedInApp(backend, "ivo@example.com").launch() as MainActivity
        // item_more on the bottom bar shows the me page, found below as the tab for
        // Destination.MORE.
        main.binding!!.bottomNavigationBar.findViewById<View>(R.id.item_more).performClick()
        main.shownTab<MePageFragment>(Destination.MORE).binding.miSettings.performClick()
        val settings = startedActivity<SettingsActivity>(main, SettingsActivity::class.java.name)
        // The footer text is compared whole, so its prefix counts as well as the version.
        assertEquals("Version 1.0", settings.binding.tvVersion.text.toString())
    }
}
