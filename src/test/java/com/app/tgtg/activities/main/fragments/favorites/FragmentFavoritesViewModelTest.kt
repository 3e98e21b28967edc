/*
 * Marks a nearby bag as a favourite through FragmentFavoritesViewModel, loads the favourites page
 * and checks the list; it then unmarks the bag and loads again to find the list empty. The bag
 * comes from a real item-list request near Soho, so toggleFavorite receives the same item object
 * the tab would hold. After each toggle a new FavoritesPageLoader loads, and the main looper is
 * idled so queued updates land before favorites and hasItemsForSale are read.
 */
package com.app.tgtg.activities.main.fragments.favorites

import android.os.Looper
import com.app.tgtg.selectSoho
import com.app.tgtg.signedInApp
import app.favorites.FavoritesPageLoader
import app.favorites.toggleFavorite
import app.paging.ui.ListItem
import com.app.tgtg.model.remote.item.requests.ListItemRequest
import com.app.tgtg.model.remote.item.response.Item
import com.app.tgtg.model.remote.item.response.ListItemResponse
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import stubs.backend.BackendStandIn

/**
 * The favourites tab: a bag marked as favourite shows on the tab, and is gone once unmarked,
 * through FragmentFavoritesViewModel as SwitchingProvider2 id 19 builds it.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class FragmentFavoritesViewModelTest {
    private val backend = BackendStandIn().start()

    @After
    fun stop() = backend.stop()

    /**
     * runBlocking runs the suspend calls in order; its value is the last expression, an
     * assertion's Unit, as a JUnit test method needs.
     */
    @Test
    fun aFavouriteShowsOnTheTabUntilItIsUnmarked() = runBlocking {
        val c = signedInApp(backend, "fay@example.com").also { selectSoho() }
        val items = c.itemRepositoryProvider.get() as repository.ItemRepository
        val users = c.userRepositoryProvider.get() as repository.UserRepository
        val viewModel = FragmentFavoritesViewModel(
            items,
            c.discoverRepositoryProvider.get() as app.repository.FlowHolder,
            c.apiServiceProvider.get() as app.api2.TgtgApi,
            c.sessionRepositoryProvider.get() as app.repository.ImpressionTracker,
            users,
            c.eventTrackingManagerProvider.get() as tracking.EventTrackingManager,
            c.favouriteWidgetRepositoryProvider.get() as app.evdebex.FavouriteWidgetRepository,
        )
        // Soho's coordinates, radius 1.0, page 1 of up to 20 items; the user id comes from the
        // signed-in user, and !! fails the test if it is null.
        val nearby = items.fetchItemList(
            ListItemRequest.Builder().setUserId(users.getUser().userId!!).setLocation(com.app.tgtg.model.remote.item.LatLngInfo(51.5136, -0.1365))
                .setRadius(1.0).setPage(1).setPageSize(20).build()
        ).getOrThrow() as ListItemResponse
        // single fails unless exactly one returned item has this name.
        val bread = nearby.items.single { it.information.name == "Bread & pastries" }

        // The heart sends the new state: marked.
        bread.favorite = true
        viewModel.toggleFavorite(bread)
        // A new loader runs only after the toggle, so the page it loads reflects the favourite
        // just set.
        FavoritesPageLoader(viewModel, 0).load()
        // Idling the main looper runs the work the load queued there, so the LiveData values are
        // current before they are read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("Bread & pastries"), shownNames(viewModel))
        assertEquals(true, viewModel.hasItemsForSale.value)
        // With one favourite the loader reports that no further page follows.
        assertTrue(viewModel.isLastPage)

        // Unmarked again, the tab's next load finds nothing.
        bread.favorite = false
        // The same item object is toggled back, now carrying false as its new state.
        viewModel.toggleFavorite(bread)
        FavoritesPageLoader(viewModel, 0).load()
        shadowOf(Looper.getMainLooper()).idle()
        // After the unmark, the same load path yields an empty list rather than the old one.
        assertEquals(emptyList<String>(), shownNames(viewModel))
    }

    /**
     * Casts the current page to ListItem and each payload to Item; an unset favorites value fails
     * on !!.
     */
    @Suppress("UNCHECKED_CAST")
    private fun shownNames(viewModel: FragmentFavoritesViewModel) =
        (viewModel.favorites.value!!.value as List<ListItem>).map { (it.payload as Item).information.name }
}
