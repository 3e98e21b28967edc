package app.location

import android.app.Activity
import android.view.View
import android.view.inputmethod.EditorInfo
import app.browse.BrowseFragment
import app.consent.state.AppSettings
import app.map.MapController
import com.app.tgtg.R
import com.app.tgtg.SignedInApp
import com.app.tgtg.activities.locationpicker.LocationPickerActivity
import com.app.tgtg.activities.main.MainActivity
import com.app.tgtg.idleUntil
import com.app.tgtg.selectSoho
import com.app.tgtg.startedActivity
import com.google.android.gms.maps.model.LatLng
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import stubs.backend.BackendStandIn
import ui.ViewUtils

/** The location picker (J07), opened from the browse tab's location row. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class LocationPickerTest {
    private val backend = BackendStandIn().start()

    @After
    fun stop() = backend.stop()

    @Test
    fun aSearchedPlaceMovesTheMapAndIsSavedWithTheChosenRadius() {
        val app = SignedInApp(backend)
        selectSoho(1.0)
        val main = app.launch() as MainActivity
        main.binding!!.bottomNavigationBar.findViewById<View>(R.id.item_browse).performClick()
        idleUntil("the browse tab") { main.navigator.currentFragment() is BrowseFragment }
        (main.navigator.currentFragment() as BrowseFragment).binding!!.locationView.performClick()
        val picker = startedActivity<LocationPickerActivity>(main, LocationPickerActivity::class.java.name)
        val view = (picker.supportFragmentManager.findFragmentById(R.id.locationPickerContainer) as LocationPickerFragment).locationView
        idleUntil("the map") { view.isMapReady }
        val map = (view.mapAdapter as MapController).googleMap
        assertEquals(LatLng(51.5136, -0.1365), map.cameraPosition.target)
        // The stores the map shows are marked; the bakery stands in Soho.
        idleUntil("the stores marked") { map.markers.any { it.position == LatLng(51.5140, -0.1340) } }

        val search = view.binding.searchLayout
        search.searchInput.setText("camden")
        search.searchInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        idleUntil("Camden found") { search.suggestionsList.adapter?.count == 1 }
        search.suggestionsList.performItemClick(search.suggestionsList.adapter.getView(0, null, search.suggestionsList), 0, 0)
        idleUntil("the map over Camden") { map.cameraPosition.target == LatLng(51.5390, -0.1426) }
        assertEquals("Camden Town, London", view.binding.user.locationName.text.toString())

        view.binding.user.distanceSlider.value = 3f
        assertEquals("3 km", view.binding.user.distanceLabel.text.toString())
        view.binding.user.confirmButton.performClick()
        assertTrue(picker.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(picker).resultCode)
        assertEquals(3.0, ViewUtils.getRadius(), 0.0)
        assertEquals(51.5390, AppSettings.getLatitude(), 1e-9)
        assertEquals(-0.1426, AppSettings.getLongitude(), 1e-9)
        // The label is the address the server names for the marked point.
        idleUntil("the place's name") { AppSettings.getSelectedLocationLabel() == "Camden Town, London" }
    }
}
