package com.app.tgtg.activities.tabmepage.legal.privacy.trackingconsent

import androidx.lifecycle.SavedStateHandle
import app.consent.state.ConsentRepository
import app.di.ApplicationComponent
import app.repository.UserRepository
import com.app.tgtg.startMainApplication
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import stubs.backend.BackendStandIn
import tracking.EventTrackingManager

/** J54: the tracking choice, the view model built as app/di's SwitchingProvider2 builds it (id 53). */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class TrackingConsentTest {
    private val backend = BackendStandIn().start()

    @After
    fun stop() = backend.stop()

    @Test
    fun theChoiceIsStoredAndTrackingFollowsIt() {
        val app = startMainApplication(backend)
        val component = app.generatedComponent() as ApplicationComponent
        val consent = component.consentRepositoryProvider.get() as ConsentRepository
        val viewModel = TrackingConsentViewModel(
            savedStateHandle = SavedStateHandle(mapOf("IS_FROM_APP_START" to true)),
            repository = component.userRepositoryProvider.get() as UserRepository,
            tracking = component.eventTrackingManagerProvider.get() as EventTrackingManager,
            consentRepository = consent,
            consentScreenUUID = "screen-1",
            deviceId = "DK"
        )
        viewModel.setTrackingEnabled(false)
        assertFalse(consent.isTrackingEnabled())
        assertFalse(viewModel.trackingEnabled.value!!)
        viewModel.setTrackingEnabled(true)
        assertTrue(consent.isTrackingEnabled())
        assertTrue(viewModel.isFromAppStart)
    }
}
