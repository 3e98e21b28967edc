/*
 * Checks that a voucher added for a signed-in user comes out of MainActivityViewModel's
 * voucherState. The view model is built by hand from the component's providers, plus a new
 * FeatureVariantProvider and the application's NotificationManagerCompat. A collector launched in
 * the view model's own scope records each emitted list. Only after that does the repository add
 * and refresh vouchers, and the test waits until a non-empty list arrives.
 */
package com.app.tgtg.activities.main

import com.app.tgtg.signedInApp
import com.app.tgtg.idleUntil
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.viewModelScope
import app.consent.state.ConsentValueHolder
import app.consent.state.LocationSettingsHelper
import app.evdebex.FavouriteWidgetRepository
import app.order.coroutines.OrderRepository
import app.repository.AppRepository
import app.repository.UserRepository
import app.repository.VoucherRepository
import app.ui.FeatureVariantProvider
import com.app.tgtg.model.remote.voucher.Voucher
import com.app.tgtg.model.remote.voucher.response.VoucherType
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.experimental.LazyApplication
import stubs.backend.BackendStandIn
import tracking.EventTrackingManager

/**
 * The main screen: MainActivity's view model, built from the started app's singletons as
 * SwitchingProvider2 builds it (id 30). MainActivity shows its voucher banner for what the
 * voucher stream carries.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class MainActivityViewModelTest {
    /**
     * JUnit creates a new instance for each test, so each run starts and stops its own back end.
     */
    private val backend = BackendStandIn().start()

    @After
    fun stop() = backend.stop()

    @Test
    fun aVoucherTheUserClaimedReachesTheVoucherBanner() {
        val component = signedInApp(backend)
        val users = component.userRepositoryProvider.get() as UserRepository
        val vouchers = component.voucherRepositoryProvider.get() as VoucherRepository
        // Each provider result is cast to the type the constructor parameter needs; the casts
        // follow the component's wiring as it stands and throw ClassCastException if that wiring
        // changes.
        val viewModel = MainActivityViewModel(
            component.appRepositoryProvider.get() as AppRepository,
            users,
            vouchers,
            component.receiptStoreProvider.get() as LocationSettingsHelper,
            component.logoutServiceProvider.get() as OrderRepository,
            NotificationManagerCompat.from(RuntimeEnvironment.getApplication()),
            FeatureVariantProvider(users),
            component.eventTrackingManagerProvider.get() as EventTrackingManager,
            component.consentValueHolderProvider.get() as ConsentValueHolder,
            component.favouriteWidgetRepositoryProvider.get() as FavouriteWidgetRepository
        )
        // Starts empty, so the wait below ends only on an emission that carries vouchers; each
        // emission replaces the list, so the last one wins.
        var shown: List<Voucher> = emptyList()
        // As MainActivity collects it for its voucher banner.
        viewModel.viewModelScope.launch { viewModel.voucherState.collect { shown = it } }

        // runBlocking finishes both calls in order: the add must complete before the refresh so
        // the refreshed list holds it, and getOrThrow fails the test if the code is refused.
        runBlocking {
            vouchers.addVoucher("FRIEND3").getOrThrow()
            vouchers.refreshActiveVouchers(true)
        }
        idleUntil { shown.isNotEmpty() }

        // Only the types are compared: exactly one voucher is expected, and the FRIEND3 code must
        // come back as a user referral.
        assertEquals(listOf(VoucherType.USER_REFERRAL), shown.map { it.type })
    }
}
