package com.app.tgtg.activities.main.fragments.discover

import app.consent.state.AppSettings
import app.consent.state.AuthDataRepository
import app.consent.state.ConsentValueHolder
import app.di.ApplicationComponent
import app.evdebex.FavouriteWidgetRepository
import app.feedback.reasons.ReasonGroupK
import app.repository.AuthRepository
import app.repository.DiscoverRepository
import app.repository.ImpressionTracker
import app.repository.UserRepository
import app.repository.VoucherRepository
import app.ui.FeatureVariantProvider
import com.app.tgtg.activities.tabdiscover.model.buckets.DiscoverBucket2
import com.app.tgtg.model.remote.discover.response.DiscoverBucket
import com.app.tgtg.model.remote.user.requests.AuthByRequestPinRequest
import com.app.tgtg.model.remote.user.requests.EmailAuthenticateRequest
import com.app.tgtg.startMainApplication
import holder.ValueHolder
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowLooper
import stubs.backend.BackendStandIn
import tracking.EventTrackingManager

/**
 * J09, the discover feed: the discover screen's view model, built from the started app's
 * singletons as SwitchingProvider2 builds it (id 11), loads the buckets around the selected place.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class DiscoverViewModelTest {
    private val backend = BackendStandIn().start()

    @After
    fun stop() = backend.stop()

    private fun signedInViewModel(): DiscoverViewModel = runBlocking {
        val component = startMainApplication(backend).generatedComponent() as ApplicationComponent
        val auth = component.authRepositoryProvider.get() as AuthRepository
        backend.addUser("dee@example.com")
        val pollingId = auth.loginWithEmail(EmailAuthenticateRequest(email = "dee@example.com")).getOrThrow().pollingId
        auth.authByPin(AuthByRequestPinRequest(email = "dee@example.com", pollingId = pollingId, pin = backend.lastPin("dee@example.com")))
        val tokens = component.tokenManagerProvider.get() as AuthDataRepository
        repeat(100) { if (!tokens.isLoggedIn) Thread.sleep(20) }
        val users = component.userRepositoryProvider.get() as UserRepository
        users.fetchUserData().getOrThrow()
        DiscoverViewModel(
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
        val viewModel = signedInViewModel()
        // Soho, within one kilometre, as the location picker saves a selected place.
        AppSettings.setLocation("Selected location")
        AppSettings.saveCurrentLocation(51.5136, -0.1365)
        AppSettings.setRadius(1.0)

        viewModel.loadBuckets(false, false, false, false, null)
        val deadline = System.currentTimeMillis() + 10_000
        while (viewModel.vouchers.value == null && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
            Thread.sleep(20)
        }
        ShadowLooper.idleMainLooper()

        assertEquals(false, viewModel.loading.value)
        @Suppress("UNCHECKED_CAST")
        val rows = (viewModel.vouchers.value as ValueHolder).value as List<DiscoverBucket2>
        val recommended = rows.filterIsInstance<DiscoverBucket>().single { it.displayType == "RECOMMENDATIONS" }
        assertEquals(listOf("Bread & pastries"), recommended.items!!.map { it.information.name })
    }

    @Test
    fun withoutASelectedPlaceTheFeedAsksForOne() {
        val viewModel = signedInViewModel()
        AppSettings.setLocation("No selected location")

        viewModel.loadBuckets(false, false, false, false, null)
        ShadowLooper.idleMainLooper()

        assertEquals(false, viewModel.loading.value)
        assertSame(ReasonGroupK.INSTANCE, viewModel.state.value)
    }
}
