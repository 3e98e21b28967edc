package com.app.tgtg.activities.filter

import app.consent.state.AppSettings
import app.consent.state.ConsentValueHolder
import app.feedback.reasons.ItemCategory
import com.app.tgtg.signedInApp
import filtering.CollectionDay
import filtering.CollectionTime
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowLooper
import stubs.backend.BackendStandIn
import tracking.EventTrackingManager

/**
 * Filtering the lists: the filter sheet's view model, built from the started app's
 * singletons as SwitchingProvider2 builds it (id 16). The sheet edits the filter and publishes it
 * on the stream of the part it changed, as FiltersBottomSheet's toggles do.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class FiltersViewModelTest {
    private val backend = BackendStandIn().start()

    @After
    fun stop() = backend.stop()

    @Test
    fun theSheetsChoicesBecomeTheListsFilterUntilReset() {
        val component = signedInApp(backend)
        val filters = component.consentValueHolderProvider.get() as ConsentValueHolder
        val viewModel = FiltersViewModel(filters, component.eventTrackingManagerProvider.get() as EventTrackingManager)
        filters.current.searchText = "bread"
        AppSettings.setPendingDiscoverRefresh(false)

        viewModel.tertiaryFilterFlow.value.postValue(filters.latest.apply { foodTypes.add(ItemCategory.BAKED_GOODS) })
        viewModel.primaryFilterFlow.value.postValue(filters.latest.apply { collectionDays.add(CollectionDay.TODAY) })
        viewModel.secondaryFilterFlow.value.postValue(filters.latest.apply { collectionTime = CollectionTime(listOf(17f, 19.5f)) })
        ShadowLooper.idleMainLooper()

        assertEquals(listOf(ItemCategory.BAKED_GOODS), filters.current.foodTypes)
        assertEquals(listOf(CollectionDay.TODAY), filters.current.collectionDays)
        assertEquals("17:00 - 19:30", filters.current.collectionTime.toString())
        // Both lists reload under the new filter.
        assertTrue(AppSettings.appsettings.getBoolean("pendingDiscoverRefresh", false))

        filters.reset()
        assertEquals(emptyList<ItemCategory>(), filters.current.foodTypes)
        assertEquals(false, filters.current.collectionTime.hasTimeRange())
    }
}
