/*
 * Opens the settings screen from the me page of a signed-in app, taps its version line and works
 * the server picker that appears as a popup window. The picker's radio buttons must match the back
 * end's environment list, with the current server checked. The second entry is then confirmed, and
 * the choice must appear both in the stored currentServer setting and in ApiClientHolder.server,
 * after which the settings screen finishes.
 */
package app.common

import android.widget.Button
import android.widget.RadioButton
import android.widget.RadioGroup
import app.api2.ApiClientHolder
import app.consent.state.AppSettings
import com.app.tgtg.R
import com.app.tgtg.SignedInApp
import com.app.tgtg.activities.main.MainActivity
import com.app.tgtg.activities.tabmepage.settings.SettingsActivity
import com.app.tgtg.idleUntil
import com.app.tgtg.model.remote.Server
import com.app.tgtg.startedActivity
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
 * Outside production the settings' version line opens the server picker, which lists the
 * environments of the back end's environment list (its fixed host pointed at the stand-in by the
 * run) and stores the one confirmed as the app's server setting.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ServerPickerTest {
    private val backend = BackendStandIn().start()

    @After
    fun stop() = backend.stop()

    @Test
    fun theStandInsEnvironmentsAreListedAndOneIsChosen() {
        val (main, page) = SignedInApp(backend, "rey@example.com").openMePage()
        page.binding.miSettings.performClick()
        // startedActivity returns the SettingsActivity that the main activity started.
        val settings = startedActivity<SettingsActivity>(main, SettingsActivity::class.java.name)
        settings.binding.tvVersion.performClick()

        val shell = shadowOf(RuntimeEnvironment.getApplication())
        // The popup is taken from the application's shadow as its latest popup window and awaited
        // until it shows.
        idleUntil("the picker") { shell.latestPopupWindow?.isShowing == true }
        val picker = shell.latestPopupWindow.contentView
        val group = picker.findViewById<RadioGroup>(R.id.serverRadioGroup)
        idleUntil("the environments") { group.childCount > 0 }
        val names = (0 until group.childCount).map { (group.getChildAt(it) as RadioButton).text.toString() }
        assertEquals(listOf("Stand-in (localhost)", "Stand-in (127.0.0.1)"), names)
        // The current server is the one checked.
        assertEquals(0, group.checkedRadioButtonId)

        // The radio ids here equal the positions, so check(1) selects the second environment.
        group.check(1)
        picker.findViewById<Button>(R.id.confirmButton).performClick()
        // Equality with the parsed setting covers the name, host, non-production flag, plain HTTP
        // and the back end's port.
        val chosen = Server("Stand-in (127.0.0.1)", "127.0.0.1", production = false, https = false, port = backend.port)
        assertEquals(chosen, Server.fromJson(AppSettings.appsettings.getString("currentServer", null)))
        assertEquals(chosen, ApiClientHolder.server)
        assertTrue(settings.isFinishing)
    }
}
