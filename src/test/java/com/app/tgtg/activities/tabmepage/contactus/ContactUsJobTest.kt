package com.app.tgtg.activities.tabmepage.contactus

import com.app.tgtg.SignedInApp
import androidx.lifecycle.SavedStateHandle
import app.order.coroutines.OrderRepository
import app.repository.SupportRepository
import app.support.ContactUsReason
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.experimental.LazyApplication
import stubs.backend.BackendStandIn
import tracking.EventTrackingManager

/**
 * Contacting support (J47) through ContactUsViewModel, built with the arguments
 * app/di/SwitchingProvider2 passes, against the back-end stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ContactUsJobTest {
    private val backend = BackendStandIn().start()

    @After
    fun stop() = backend.stop()

    @Test
    fun aGeneralQuestionIsStoredAndAcknowledged() {
        val app = SignedInApp(backend, "hal@example.com")
        val c = app.component
        val model = ContactUsViewModel(RuntimeEnvironment.getApplication(), SavedStateHandle(),
            c.logoutServiceProvider.get() as OrderRepository, c.eventTrackingManagerProvider.get() as EventTrackingManager,
            c.messageRepositoryProvider.get() as SupportRepository, app.users)
        model.reason = ContactUsReason.CONSUMER_GENERAL_QUESTION
        runBlocking { model.submitConsumerSupport(null) }
        val response = model.consumerResponse.value
        assertNotNull(response!!.supportRequestId)
        assertEquals("CREATED", response.supportRequestState)
        assertEquals(false, model.loading.value)
        assertTrue(backend.mailSubjects("hal@example.com").any { it.startsWith("We got your message") })
    }
}
