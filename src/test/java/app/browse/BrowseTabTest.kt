/*
 * Drives the browse tab of a signed-in app through Robolectric against a local test back end.
 * browseTab launches MainActivity, taps the bottom bar's browse item and returns the shown
 * fragment. The tests then act on views directly and wait with idleUntil, since results arrive
 * asynchronously. The first test works the list page: search, an empty search and its reset,
 * sorting, and a filter chosen in the filter sheet. The second sets a location and radius, opens
 * the map page, checks the markers' positions, taps one with touch events and follows it to the
 * store preview's bag rows.
 */
package app.browse

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.browse.animation.BrowseMapFragment
import app.browse3.BrowseListItem
import app.consent.state.AppSettings
import app.filters.sheet.FiltersBottomSheet
import app.map.MapController
import app.map.items.BrowseListFragment
import app.map.items.SingleStoreItemView
import app.storeview.adapter.StorePreviewBottomSheet
import app.ui.Destination
import com.app.tgtg.R
import com.app.tgtg.SignedInApp
import com.app.tgtg.activities.main.MainActivity
import com.app.tgtg.idleUntil
import com.app.tgtg.selectSoho
import com.app.tgtg.shownTab
import com.google.android.gms.maps.model.LatLng
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowDialog
import stubs.backend.BackendStandIn

/**
 * The browse tab, reached from the launcher by its bottom bar item: the list page searched and
 * filtered, and the map page's markers on the Maps runtime's stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class BrowseTabTest {
    /**
     * Started as the instance is built, so the back end is running before SignedInApp uses it.
     */
    private val backend = BackendStandIn().start()

    @After
    fun stop() = backend.stop()

    /**
     * The tab is reached through the bottom bar's click, as a user reaches it, and shownTab
     * returns the fragment for Destination.BROWSE.
     */
    private fun browseTab(app: SignedInApp): BrowseFragment {
        val main = app.launch() as MainActivity
        main.binding!!.bottomNavigationBar.findViewById<View>(R.id.item_browse).performClick()
        return main.shownTab(Destination.BROWSE)
    }

    @Test
    fun theListShowsTheStoresMatchingTheSearchInThePriceOrderThenTheDietChosenInTheFilterSheet() {
        val app = SignedInApp(backend)
        // Runs before browseTab, so the first list load already uses this location.
        selectSoho(5.0)
        val browse = browseTab(app)
        // The browse tab opens on its list page.
        val list = browse.viewPagerAdapter.getFragment(0) as BrowseListFragment
        // Reads the adapter's items rather than the drawn rows and keeps only store entries;
        // anything that is not a BrowseListItem, or has no store name, is dropped.
        fun stores() = list.adapter.itemAdapter.adapterItems.mapNotNull { (it as? BrowseListItem)?.item?.store?.storeName }
        idleUntil("the stores around Soho") { stores() == listOf("Corner Bakery", "Sushi Place", "Green Grocer") }

        val bar = browse.binding!!.searchAndFilterView
        bar.searchBox.setText("bread")
        // Setting the text alone does not search; the editor's search action submits it.
        bar.searchBox.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        idleUntil("the bakery alone") { stores() == listOf("Corner Bakery") }
        // After clearing, only the count is checked here; the order is checked again after
        // sorting.
        bar.binding.clearLayout.performClick()
        idleUntil("every store again") { stores().size == 3 }

        // A search for nothing: its own text, and the reset that brings every store back.
        bar.searchBox.setText("caviar")
        bar.searchBox.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        // The checks below rely on errorView's layout: the message is its first child and the
        // reset button its second.
        val empty = list.binding!!.errorView
        idleUntil("the empty search's text") {
            empty.visibility == View.VISIBLE && (empty.getChildAt(0) as TextView).text == browse.getString(R.string.generic_error_view_filtered_empty)
        }
        val reset = empty.getChildAt(1) as Button
        assertEquals(browse.getString(R.string.generic_error_view_reset_filters), reset.text)
        reset.performClick()
        // The reset must both bring back all three stores and hide the error view, so the two
        // conditions are awaited together.
        idleUntil("every store after the reset") { stores().size == 3 && empty.visibility == View.GONE }

        // The chevron opens the sort dialog, and entry 2 is picked; getView supplies the row view
        // that performItemClick needs. The label must then read Price, and the second and third
        // stores swap places.
        browse.binding!!.sortByBinding.chevron.performClick()
        val sorts = (ShadowDialog.getLatestDialog() as AlertDialog).listView
        sorts.performItemClick(sorts.adapter.getView(2, null, sorts), 2, 2L)
        idleUntil("the cheapest bags first") {
            browse.binding!!.sortByBinding.tvSortType.text == "Price" && stores() == listOf("Corner Bakery", "Green Grocer", "Sushi Place")
        }

        bar.filterBox.performClick()
        val manager = browse.parentFragmentManager
        // The sheet is found by its tag, and the test waits until its view exists before touching
        // its bindings.
        idleUntil("the filter sheet") { manager.findFragmentByTag("FiltersBottomSheetFragment")?.view != null }
        val sheet = manager.findFragmentByTag("FiltersBottomSheetFragment") as FiltersBottomSheet
        sheet.binding!!.searchView.performClick() // vegan
        sheet.binding!!.confirmButton.performClick() // show results
        idleUntil("the vegan greengrocer alone") { stores() == listOf("Green Grocer") }
        // The activated filter box marks that a filter is in force.
        assertEquals(true, bar.filterBox.isActivated)

        // The sheet's reset draws its chips unselected again.
        bar.filterBox.performClick()
        // Reopening creates a new sheet instance, so the wait requires one that differs from the
        // first; the old reference would still hold its earlier state.
        idleUntil("the filter sheet again") { (manager.findFragmentByTag("FiltersBottomSheetFragment") as? FiltersBottomSheet)?.let { it != sheet && it.view != null } == true }
        val again = manager.findFragmentByTag("FiltersBottomSheetFragment") as FiltersBottomSheet
        // The new sheet starts with the filter chosen earlier already selected.
        assertEquals(true, again.binding!!.searchView.isSelected)
        again.binding!!.titleText.performClick() // reset
        assertEquals(false, again.binding!!.searchView.isSelected)
    }

    @Test
    fun theMapMarksTheStoresAndAMarkersTapOpensItsStorePreview() {
        val app = SignedInApp(backend)
        // Greenwich, within 10 km: the café by the river (two bags), and Soho's bakery and sushi bar.
        AppSettings.setLocation("Selected location")
        // A saved location and a 10.0 radius are set before the tab opens, so the map loads the
        // stores expected below.
        AppSettings.saveCurrentLocation(51.4826, -0.0077)
        AppSettings.setRadius(10.0)
        val browse = browseTab(app)
        val mapTab = browse.binding!!.tabLayout.getTabAt(1)!!
        assertEquals(browse.getString(R.string.map), mapTab.text)
        mapTab.view.performClick()
        // The pager creates the map page lazily, so the test waits until the fragment exists.
        idleUntil("the map page") { browse.viewPagerAdapter.getFragment(1) is BrowseMapFragment }
        val page = browse.viewPagerAdapter.getFragment(1) as BrowseMapFragment
        // mapAdapter throws until the map is ready, so runCatching turns readiness into a
        // condition to wait on.
        idleUntil("the map") { runCatching { page.mapAdapter }.isSuccess }
        val map = (page.mapAdapter as MapController).googleMap
        val cafe = LatLng(51.4830, -0.0090)
        // Four markers but only three positions: the café's two bags share one point, which the
        // set comparison below allows.
        idleUntil("the stores' markers") { map.markers.size == 4 }
        assertEquals(setOf(cafe, LatLng(51.5140, -0.1340), LatLng(51.5120, -0.1310)), map.markers.map { it.position }.toSet())

        // The café's marker, tapped where it stands on the map.
        val at = map.projection.toScreenLocation(cafe)
        // A down and an up 50 ms apart at the marker's projected screen point go through the map
        // view itself, so the map's own hit test selects the marker.
        val time = SystemClock.uptimeMillis()
        page.mapView.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, at.x.toFloat(), at.y.toFloat(), 0))
        page.mapView.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, at.x.toFloat(), at.y.toFloat(), 0))
        // The tap fills the page's row list, and its first row must show the tapped store.
        val rows = page.binding!!.recyclerView
        idleUntil("the café's row") {
            rows.visibility == View.VISIBLE && (rows.getChildAt(0) as? SingleStoreItemView)?.binding?.storeName?.text == "Riverside Café"
        }
        (rows.getChildAt(0) as SingleStoreItemView).binding.singleItemView.performClick()
        // The preview belongs to the map page, so it is looked up in that page's
        // childFragmentManager.
        idleUntil("the store preview") { page.childFragmentManager.findFragmentByTag("StorePreviewFragment") != null }
        val preview = page.childFragmentManager.findFragmentByTag("StorePreviewFragment") as StorePreviewBottomSheet
        idleUntil("the café in the preview") { preview.view?.findViewById<TextView>(R.id.storeName)?.text == "Riverside Café" }
        // Both of the café's bags are on sale: no row is headed as sold out.
        val bags = preview.requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rvItemList)
        // drawn is called on every check, so the dialog's window is laid out before the bag rows
        // are counted.
        idleUntil("the café's bags") { com.app.tgtg.drawn(preview.dialog!!.window!!.decorView); bags.childCount == 2 }
        // Both rows are read by index, which is why the wait above requires exactly two children.
        assertEquals(listOf(View.GONE, View.GONE), (0 until 2).map { bags.getChildAt(it).findViewById<View>(R.id.header).visibility })
    }
}
