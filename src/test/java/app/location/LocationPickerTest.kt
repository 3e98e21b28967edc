/*
 * Drives the location picker end to end under Robolectric, against a BackendStandIn that each test
 * instance starts and stop closes after the test. The helpers open a bottom-bar tab and wait until
 * its fragment, tagged with the Destination's name, is resumed. Others open the picker from the
 * browse tab's location row and wait for its map, or search "camden" and click the single
 * suggestion. The tests check the camera, the store markers, and the radius, coordinates and label
 * saved on confirm. They also hand the picker's result back to the main screen, then check
 * Discover's stores and its card for places with no stores.
 */
package app.location

import android.app.Activity
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.browse.BrowseFragment
import app.consent.state.AppSettings
import app.discover.cards.NotLiveHereCardView
import app.discover.DiscoverFragment
import app.map.MapController
import app.ui.Destination
import com.app.tgtg.R
import com.app.tgtg.SignedInApp
import com.app.tgtg.activities.locationpicker.LocationPickerActivity
import com.app.tgtg.activities.main.MainActivity
import com.app.tgtg.descendants
import com.app.tgtg.idleUntil
import com.app.tgtg.selectSoho
import com.app.tgtg.shownTab
import com.app.tgtg.model.remote.discover.response.DiscoverBucket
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

/** The location picker, opened from the browse tab's location row. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class LocationPickerTest {
    /**
     * JUnit builds a new instance for each test, so each test gets its own started backend.
     */
    private val backend = BackendStandIn().start()

    @After
    fun stop() = backend.stop()

    /** The tab of [destination] that the main screen's bottom bar [item] opens, once shown. */
    private inline fun <reified T : Fragment> tab(main: MainActivity, item: Int, destination: Destination): T {
        // The tab is opened by clicking its bottom-bar item, as a user's tap would.
        main.binding!!.bottomNavigationBar.findViewById<View>(item).performClick()
        // Waiting for the fragment to be resumed, not merely added, means its views exist before
        // the caller touches them.
        idleUntil("the tab $destination") { main.supportFragmentManager.findFragmentByTag(destination.name)?.isResumed == true }
        // T is reified, so the cast is checked: a fragment of another type under that tag throws
        // ClassCastException here.
        return main.supportFragmentManager.findFragmentByTag(destination.name) as T
    }

    private fun browseTab(main: MainActivity): BrowseFragment = tab(main, R.id.item_browse, Destination.BROWSE)

    /** The picker the browse tab's location row opens, once its map is ready. */
    private fun pickerFromTheRow(main: MainActivity, browse: BrowseFragment): LocationPickerView {
        browse.binding!!.locationView.performClick()
        // The row starts the picker as an activity; its LocationPickerFragment is then found by
        // container id to reach the view.
        val picker = startedActivity<LocationPickerActivity>(main, LocationPickerActivity::class.java.name)
        val view = (picker.supportFragmentManager.findFragmentById(R.id.locationPickerContainer) as LocationPickerFragment).locationView
        // Camera and marker checks run only after isMapReady, so they do not race the map's setup.
        idleUntil("the map") { view.isMapReady }
        return view
    }

    /** Whether the picker's map marks the Soho bakery. */
    private fun marksTheBakery(view: LocationPickerView) =
        (view.mapAdapter as MapController).googleMap.markers.any { it.position == LatLng(51.5140, -0.1340) }

    private fun chooseCamden(view: LocationPickerView) {
        val search = view.binding.searchLayout
        search.searchInput.setText("camden")
        // The search starts as the keyboard's search key would start it.
        search.searchInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        // Exactly one suggestion is expected for "camden", so position 0 is the place clicked.
        idleUntil("Camden found") { search.suggestionsList.adapter?.count == 1 }
        // performItemClick needs a row view, so the adapter builds one for position 0 with the
        // list as parent; 0 is passed as the row id.
        search.suggestionsList.performItemClick(search.suggestionsList.adapter.getView(0, null, search.suggestionsList), 0, 0)
    }

    @Test
    fun aSearchedPlaceMovesTheMapAndIsSavedWithTheChosenRadius() {
        val app = SignedInApp(backend)
        // The location is preset before launch, so the picker's camera starts at the Soho point
        // asserted below.
        selectSoho(1.0)
        val main = app.launch() as MainActivity
        val view = pickerFromTheRow(main, browseTab(main))
        val map = (view.mapAdapter as MapController).googleMap
        // LatLng equality is exact, so the camera must sit on precisely this point.
        assertEquals(LatLng(51.5136, -0.1365), map.cameraPosition.target)
        // The stores the map shows are marked; the bakery stands in Soho.
        idleUntil("the stores marked") { marksTheBakery(view) }

        chooseCamden(view)
        // Choosing the suggestion moves the camera onto Camden's coordinates, the same ones saved
        // on confirm below.
        idleUntil("the map over Camden") { map.cameraPosition.target == LatLng(51.5390, -0.1426) }
        assertEquals("Camden Town, London", view.binding.user.locationName.text.toString())

        // The km label is read right after the slider is set, so it must update at once.
        view.binding.user.distanceSlider.value = 3f
        assertEquals("3 km", view.binding.user.distanceLabel.text.toString())
        view.binding.user.confirmButton.performClick()
        // The picker activity is reached through the view's fragment; confirming must finish it
        // with RESULT_OK.
        val picker = view.viewFragment.requireActivity()
        assertTrue(picker.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(picker).resultCode)
        // The radius picked on the slider is what ViewUtils reports after confirm, and the saved
        // coordinates match Camden to 1e-9.
        assertEquals(3.0, ViewUtils.getRadius(), 0.0)
        assertEquals(51.5390, AppSettings.getLatitude(), 1e-9)
        assertEquals(-0.1426, AppSettings.getLongitude(), 1e-9)
        // The label is the address the server names for the marked point.
        idleUntil("the place's name") { AppSettings.getSelectedLocationLabel() == "Camden Town, London" }
    }

    /** Opened a second time, the picker marks the stores its map shows again. */
    @Test
    fun aPickerOpenedAgainMarksTheStores() {
        val app = SignedInApp(backend)
        selectSoho(1.0)
        val main = app.launch() as MainActivity
        val browse = browseTab(main)
        val first = pickerFromTheRow(main, browse)
        idleUntil("the stores marked") { marksTheBakery(first) }
        // The back button closes the first picker before the row opens a second one, so the second
        // map's markers are checked on their own.
        first.binding.backButton.performClick()
        val second = pickerFromTheRow(main, browse)
        idleUntil("the stores marked again") { marksTheBakery(second) }
    }

    /**
     * A place chosen from the browse tab's row names both tabs' rows, and Discover, opened next,
     * shows the stores around it.
     */
    @Test
    fun aPlaceChosenFromTheBrowseRowChangesDiscoversStores() {
        val app = SignedInApp(backend)
        selectSoho(1.0)
        val main = app.launch() as MainActivity
        // stores flattens the items of every DiscoverBucket row into store names, treating a null
        // item list as empty; other row types are dropped.
        fun stores(discover: DiscoverFragment) =
            discover.discoverAdapter.rows.filterIsInstance<DiscoverBucket>().flatMap { it.items.orEmpty() }.map { it.store.storeName }
        // The launch already shows Discover, so its fragment is found by tag without a tab click.
        val soho = main.supportFragmentManager.findFragmentByTag(Destination.DISCOVER.name) as DiscoverFragment
        idleUntil("Discover's stores around Soho") { "Corner Bakery" in stores(soho) }
        val browse = browseTab(main)
        val view = pickerFromTheRow(main, browse)
        chooseCamden(view)
        view.binding.user.confirmButton.performClick()
        // The label is awaited because it is set after confirm, once the point is named.
        idleUntil("the place's name") { AppSettings.getSelectedLocationLabel() == "Camden Town, London" }
        val picker = view.viewFragment.requireActivity()
        // The shadow does not pass the picker's result back by itself, so the picker's intent,
        // result code and result data are handed to the main activity here.
        shadowOf(main).receiveResult(picker.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        // rowTexts gathers the text of every TextView under a row, so the check holds wherever in
        // the row the place name sits.
        fun rowTexts(row: View) = descendants<TextView>(row).map { it.text.toString() }
        assertTrue("Camden Town, London" in rowTexts(browse.binding!!.locationView))

        val discover = tab<DiscoverFragment>(main, R.id.item_discover, Destination.DISCOVER)
        // Both conditions must hold: Camden's store appears and Soho's bakery is gone, so a list
        // that still holds the old stores fails the wait.
        idleUntil("Discover's stores around Camden") { stores(discover).let { "Green Grocer" in it && "Corner Bakery" !in it } }
        assertTrue("Camden Town, London" in rowTexts(discover.binding!!.inputField as View))
    }

    /** Far from every store, Discover says so and its button opens the picker. */
    @Test
    fun discoverFarFromEveryStoreOffersThePicker() {
        val app = SignedInApp(backend)
        // A location far from every store is saved under the label "Selected location" before
        // launch.
        AppSettings.setLocation("Selected location")
        AppSettings.saveCurrentLocation(55.9533, -3.1883)
        val main = app.launch() as MainActivity
        val discover = main.shownTab<DiscoverFragment>(Destination.DISCOVER)
        idleUntil("the not-here card") { descendants<NotLiveHereCardView>(discover.requireView()).isNotEmpty() }
        // single() fails if the card appears more than once.
        val card = descendants<NotLiveHereCardView>(discover.requireView()).single()
        // Only shown TextViews count, so hidden texts inside the card cannot match.
        val texts = descendants<TextView>(card).filter { it.isShown }
        assertTrue("There are no stores near this place yet." in texts.map { it.text.toString() })
        texts.single { it.text.toString() == "Change location" }.performClick()
        // The card's button must have started the picker, which startedActivity looks up on the
        // main activity by class name.
        startedActivity<LocationPickerActivity>(main, LocationPickerActivity::class.java.name)
    }
}
