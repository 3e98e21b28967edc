package com.app.tgtg.activities.howdoesitwork

import app.consent.state.AppSettings
import app.consent.state.LocationSettingsHelper
import com.app.tgtg.SignedInApp
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import stubs.backend.BackendStandIn

/**
 * How does it work: the view model built as SwitchingProvider2 builds it (id 24). At the
 * end of the explainer during sign-up, onboarding goes on to choosing a location until one is
 * chosen. The screen waits for the activity injector.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class HowDoesItWorkViewModelTest {
    private val backend = BackendStandIn().start()

    @After
    fun stop() = backend.stop()

    @Test
    fun theExplainerLeadsToTheLocationPickerUntilALocationIsChosen() {
        val app = SignedInApp(backend, "lea@example.com")
        val model = HowDoesItWorkViewModel(
            locationSettingsHelper = app.component.receiptStoreProvider.get() as LocationSettingsHelper,
            repository = app.users,
            tracking = app.tracking,
        )
        model.openNextScreen()
        assertEquals(true, model.nextScreen.value!!.value)

        AppSettings.setLocation("Soho, London")
        model.openNextScreen()
        assertEquals(false, model.nextScreen.value!!.value)
    }
}
