package com.app.tgtg.activities.tabmepage.userreferral

import androidx.lifecycle.SavedStateHandle
import app.consent.state.AppSettings
import com.app.tgtg.SignedInApp
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.robolectric.shadows.ShadowLooper
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import stubs.backend.BackendStandIn

/**
 * J36 (invite friends): the view model built as SwitchingProvider2 builds it (id 25) loads the
 * user's impact for the invite screen and stores it; the screen waits for the activity injector.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class InviteFriendsViewModelTest {
    private val backend = BackendStandIn().start()

    @After
    fun stop() = backend.stop()

    @Test
    fun openingTheInviteScreenLoadsAndStoresTheUsersImpact() {
        val app = SignedInApp(backend, "ray@example.com")
        app.collectABag()
        val model = InviteFriendsViewModel(repository = app.users, tracking = app.tracking, savedStateHandle = SavedStateHandle())
        val deadline = System.currentTimeMillis() + 10_000
        while (model.countryState.value != false && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS)
        }
        assertFalse(model.countryState.value!!)
        assertEquals(1, AppSettings.getUserImpact().magicBagCount)
        assertEquals("United Kingdom", model.getCountryName(app.app))
    }
}
