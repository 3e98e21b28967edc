/*
 * Builds StoreViewModel with a SavedStateHandle made from the given pairs and loads a store page
 * from the back end. Before each test, signIn signs a user in and saves Soho as the selected
 * place, from which the page's distance is measured. One test loads a known store and checks its
 * name, address, items, distance, favourite flag and empty status. The other asks for an unknown
 * store from a deep link and expects an error status with no store info.
 */
package com.app.tgtg.activities.storeview

import androidx.lifecycle.SavedStateHandle
import app.consent.state.AppSettings
import app.consent.state.LocationSettingsHelper
import app.di.ApplicationComponent
import app.repository.StoreRepository
import app.repository.UserRepository
import com.app.tgtg.idleUntil
import com.app.tgtg.signedInApp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import stubs.backend.BackendStandIn
import tracking.EventTrackingManager

/**
 * A store's page, with the view model built as SwitchingProvider2 builds it (id 52), against
 * the back-end stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class StoreViewModelTest {
    private val backend = BackendStandIn().start()
    /**
     * Set in signIn before each test; storePage must not run before that.
     */
    private lateinit var component: ApplicationComponent

    @Before
    fun signIn() {
        component = signedInApp(backend, "sol@example.com")
        // Soho, as the location picker saves a selected place.
        AppSettings.setLocation("Selected location")
        // Saves Soho's coordinates, the point the store's distance is measured from.
        AppSettings.saveCurrentLocation(51.5136, -0.1365)
    }

    @After
    fun stop() = backend.stop()

    /**
     * The vararg pairs become the SavedStateHandle's starting map; store_id and from_deeplink are
     * the keys the tests pass.
     */
    private fun storePage(vararg args: Pair<String, Any?>) = StoreViewModel(
        component.userRepositoryProvider.get() as UserRepository,
        component.offerRepositoryProvider.get() as StoreRepository,
        component.eventTrackingManagerProvider.get() as EventTrackingManager,
        component.receiptStoreProvider.get() as LocationSettingsHelper,
        SavedStateHandle(mapOf(*args)),
    )

    @Test
    fun theStorePageShowsTheStoreItsItemsAndHowFarItIs() {
        val page = storePage("store_id" to "1009")
        page.loadStore()
        // storeInfo is set only once the load finishes, so the test waits for it.
        idleUntil("the store") { page.storeInfo.value != null }

        val store = page.storeInfo.value!!
        assertEquals("Riverside Café", store.storeName)
        assertEquals("1 King William Walk, SE10 9JH London", store.storeLocation.address.streetAddress)
        assertEquals(listOf("Lunch bag", "Cake bag"), store.items!!.map { it.information.name })
        // Greenwich from Soho: several kilometres.
        assertTrue(store.distance > 5.0)
        // A new user has not marked the store, so favorite is false; status stays null when the
        // load succeeds.
        assertEquals(false, page.favorite.value)
        assertNull(page.status.value)
    }

    @Test
    fun aStoreFromALinkThatIsGoneEndsInAnError() {
        // 9999 is a store id the back end does not know, and the request is flagged as coming from
        // a deep link.
        val page = storePage("store_id" to "9999", "from_deeplink" to true)
        page.loadStore()
        idleUntil("the error") { page.status.value != null }
        // status true marks the error; storeInfo is never set.
        assertEquals(true, page.status.value)
        assertNull(page.storeInfo.value)
    }
}
