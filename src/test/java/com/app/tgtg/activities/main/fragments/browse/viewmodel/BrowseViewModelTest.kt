package com.app.tgtg.activities.main.fragments.browse.viewmodel

import com.app.tgtg.idleUntil
import com.app.tgtg.selectSoho
import com.app.tgtg.signedInApp
import app.browse3.BrowseListItem
import app.ui.FeatureVariantProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import stubs.backend.BackendStandIn

/**
 * J13, the browse list: the stores around the selected place, as the list page asks
 * BrowseViewModel for them (built as SwitchingProvider2 id 5 builds it).
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class BrowseViewModelTest {
    private val backend = BackendStandIn().start()

    @After
    fun stop() = backend.stop()

    @Test
    fun theListShowsTheBagsAroundTheSelectedPlace() {
        val c = signedInApp(backend, "bea@example.com").also { selectSoho() }
        val userRepository = c.userRepositoryProvider.get() as repository.UserRepository
        val viewModel = BrowseViewModel(
            c.itemRepositoryProvider.get() as repository.ItemRepository,
            c.eventTrackingManagerProvider.get() as tracking.EventTrackingManager,
            c.receiptStoreProvider.get() as app.consent.state.LocationSettingsHelper,
            c.sessionRepositoryProvider.get() as app.repository.ImpressionTracker,
            c.consentValueHolderProvider.get() as app.consent.state.ConsentValueHolder,
            userRepository,
            FeatureVariantProvider(userRepository),
            c.discoverRepositoryProvider.get() as repository.FavoritesRepository,
            c.favouriteWidgetRepositoryProvider.get() as app.evdebex.FavouriteWidgetRepository,
        )

        // The first page of 20 within the one kilometre the user chose.
        viewModel.fetchListItems(1.0, 1, 20)
        idleUntil { viewModel.searchFlow.value != null || viewModel.itemsLiveData.value != null }

        @Suppress("UNCHECKED_CAST")
        val rows = viewModel.searchFlow.value as List<BrowseListItem>
        // Nearest first: the bakery's bag, then the sushi bar's sold-out box; the café is further.
        assertEquals(listOf("Bread & pastries", "Sushi box"), rows.map { it.item!!.information.name })
        assertEquals(false, viewModel.favouriteFlow.value)
    }
}
