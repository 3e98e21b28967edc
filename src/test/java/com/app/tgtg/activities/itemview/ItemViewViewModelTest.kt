/*
 * Builds ItemViewViewModel from the signed-in app's component against a BackendStandIn server and
 * checks one bag's page. The @Before step signs in and stores a selected location with
 * coordinates. itemView then builds a model whose SavedStateHandle holds one id key. One test
 * fetches a bag that the server has and toggles its favourite. The other fetches a deep-link id
 * the server lacks and expects the error state.
 */
package com.app.tgtg.activities.itemview

import androidx.lifecycle.SavedStateHandle
import app.charity.CharityRepository
import app.consent.state.AppSettings
import app.consent.state.LocationSettingsHelper
import app.di.ApplicationComponent
import app.evdebex.FavouriteWidgetRepository
import app.repository.DiscoverRepository
import app.repository.ImpressionTracker
import app.repository.UserRepository
import app.ui.FeatureVariantProvider
import app.ui.ImageLoader
import com.app.tgtg.idleUntil
import com.app.tgtg.signedInApp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.experimental.LazyApplication
import stubs.backend.BackendStandIn
import tracking.EventTrackingManager

/**
 * A surprise bag's page, with the view model built as SwitchingProvider2 builds it (id 26),
 * against the back-end stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ItemViewViewModelTest {
    private val backend = BackendStandIn().start()
    private lateinit var component: ApplicationComponent

    @Before
    fun signIn() {
        // signedInApp returns the ApplicationComponent whose providers itemView draws on.
        component = signedInApp(backend, "ivy@example.com")
        // Soho, as the location picker saves a selected place.
        AppSettings.setLocation("Selected location")
        // Saved coordinates let the bag's distance be computed; the test later requires it to be
        // above zero.
        AppSettings.saveCurrentLocation(51.5136, -0.1365)
    }

    @After
    fun stop() = backend.stop()

    /**
     * Each pair becomes an initial entry of the SavedStateHandle; the tests pass either item_id or
     * deeplink_id. Arguments are positional, so their order must match the constructor's.
     */
    private fun itemView(vararg args: Pair<String, Any?>): ItemViewViewModel {
        val users = component.userRepositoryProvider.get() as UserRepository
        return ItemViewViewModel(
            component.itemRepositoryProvider.get() as DiscoverRepository,
            users,
            component.eventTrackingManagerProvider.get() as EventTrackingManager,
            SavedStateHandle(mapOf(*args)),
            component.receiptStoreProvider.get() as LocationSettingsHelper,
            component.sessionRepositoryProvider.get() as ImpressionTracker,
            ImageLoader(),
            component.favouriteWidgetRepositoryProvider.get() as FavouriteWidgetRepository,
            CharityRepository(RuntimeEnvironment.getApplication()),
            FeatureVariantProvider(users),
        )
    }

    @Test
    fun thePageShowsTheBagAsTheServerHasItAndKeepsItsFavouriteMark() {
        val page = itemView("item_id" to "1002")
        page.fetchItem()
        // Both conditions are waited on, so the item is read only after loading has finished.
        idleUntil("the item") { page._isItemAvailable.value == true && page.isLoading.value == false }

        val item = page.item.value!!
        assertEquals("Bread & pastries", item.information.name)
        assertEquals("Corner Bakery", item.store.storeName)
        assertEquals(350, item.information.displayPrice!!.minorUnits)
        assertEquals(4, item.itemsAvailable)
        assertTrue(item.distance > 0.0)
        // A bag with items available and a signed-in user is expected not to block a reservation.
        assertFalse(page.isReservationBlocked())

        page.toggleFavorite()
        // toggleFavorite completes asynchronously, so the wait polls the item's favourite flag.
        idleUntil("the favourite") { page.item.value!!.favorite }
        assertTrue(page.favoriteChanged())
    }

    @Test
    fun aBagFromALinkThatIsGoneEndsInAnError() {
        // The id arrives as a deep-link id rather than an item id, and the server has no bag with
        // it.
        val page = itemView("deeplink_id" to "9999")
        page.fetchItem()
        idleUntil("the error") { page._error.value != null }
        // _error holds true, not a message, and loading is switched off once the fetch fails.
        assertEquals(true, page._error.value)
        assertEquals(false, page.isLoading.value)
    }
}
