/*
 * Builds DiscoverViewModel by hand from the signed-in component and checks loadBuckets in two
 * cases. With Soho selected, it publishes bucket rows whose recommendations bucket holds the
 * nearby bag. With no place selected, it sets state instead. Each case calls loadBuckets once,
 * waits for the LiveData it expects to be set, and checks that loading went back to false.
 */
package com.app.tgtg.activities.main.fragments.discover

import app.consent.state.AppSettings
import app.consent.state.ConsentValueHolder
import app.evdebex.FavouriteWidgetRepository
import app.feedback.reasons.ReasonGroupK
import app.repository.DiscoverRepository
import app.repository.ImpressionTracker
import app.repository.UserRepository
import app.repository.VoucherRepository
import app.ui.FeatureVariantProvider
import com.app.tgtg.idleUntil
import com.app.tgtg.selectSoho
import com.app.tgtg.signedInApp
import com.app.tgtg.activities.tabdiscover.model.buckets.DiscoverBucket2
import com.app.tgtg.model.remote.discover.response.DiscoverBucket
import holder.ValueHolder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import stubs.backend.BackendStandIn
import tracking.EventTrackingManager

/**
 * The discover feed: the discover screen's view model, built from the started app's
 * singletons as SwitchingProvider2 builds it (id 11), loads the buckets around the selected place.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class DiscoverViewModelTest {
    /**
     * A new instance per test means a new back end for each case.
     */
    private val backend = BackendStandIn().start()

    @After
    fun stop() = backend.stop()

    /**
     * Each call builds a new view model, so every test starts with all its LiveData unset.
     */
    private fun viewModel(): DiscoverViewModel {
        val component = signedInApp(backend)
        val users = component.userRepositoryProvider.get() as UserRepository
        // The casts follow the component's providers as they stand and throw ClassCastException if
        // a provider's type changes.
        return DiscoverViewModel(
            component.itemRepositoryProvider.get() as DiscoverRepository,
            users,
            component.eventTrackingManagerProvider.get() as EventTrackingManager,
            component.sessionRepositoryProvider.get() as ImpressionTracker,
            component.consentValueHolderProvider.get() as ConsentValueHolder,
            FeatureVariantProvider(users),
            component.voucherRepositoryProvider.get() as VoucherRepository,
            component.favouriteWidgetRepositoryProvider.get() as FavouriteWidgetRepository
        )
    }

    @Test
    fun theFeedShowsTheBucketsAroundTheSelectedPlace() {
        val viewModel = viewModel()
        // The place is chosen after the view model exists but before loadBuckets, so the load runs
        // with Soho selected.
        selectSoho()

        viewModel.loadBuckets(false, false, false, false, null)
        // Here vouchers carries the bucket rows, wrapped in a ValueHolder; the wait ends once it
        // is set at all.
        idleUntil { viewModel.vouchers.value != null }

        assertEquals(false, viewModel.loading.value)
        // The cast is unchecked because of erasure: a wrong element type would not fail here, it
        // would only leave filterIsInstance with no match.
        @Suppress("UNCHECKED_CAST")
        val rows = (viewModel.vouchers.value as ValueHolder).value as List<DiscoverBucket2>
        // single fails the test when there are zero or several RECOMMENDATIONS buckets.
        val recommended = rows.filterIsInstance<DiscoverBucket>().single { it.displayType == "RECOMMENDATIONS" }
        // The !! fails the test if the bucket has no items list.
        assertEquals(listOf("Bread & pastries"), recommended.items!!.map { it.information.name })
    }

    @Test
    fun withoutASelectedPlaceTheFeedAsksForOne() {
        val viewModel = viewModel()
        // Overwrites any saved place, so loadBuckets runs with no selected location.
        AppSettings.setLocation("No selected location")

        viewModel.loadBuckets(false, false, false, false, null)
        // In this case state, not vouchers, is the LiveData that gets set.
        idleUntil { viewModel.state.value != null }

        assertEquals(false, viewModel.loading.value)
        // assertSame checks identity with the singleton instance, not equality.
        assertSame(ReasonGroupK.INSTANCE, viewModel.state.value)
    }
}
