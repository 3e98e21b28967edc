package com.app.tgtg.activities.helpdesk

import com.app.tgtg.SignedInApp
import androidx.lifecycle.SavedStateHandle
import app.support.ContactMethod
import app.support.ContactUsReason
import app.ui.FeatureVariantProvider
import helpdesk.HelpDeskQuestion
import helpdesk.HelpDeskQuestionType
import helpdesk.HelpdeskRepository
import navigation.DataDestination
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import stubs.backend.BackendStandIn
import tracking.EventTrackingManager

/** J49: a "store was closed" answer leads to the contact form with that reason. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class HelpCenterJobTest {
    private val backend = BackendStandIn().start()

    @After
    fun stop() = backend.stop()

    @Test
    fun theStoreClosedAnswerOpensTheContactForm() {
        val app = SignedInApp(backend, "jon@example.com")
        val model = HelpCenterViewModel(SavedStateHandle(), app.users, app.component.eventTrackingManagerProvider.get() as EventTrackingManager,
            HelpdeskRepository(app.users, FeatureVariantProvider(app.users)))
        // The question row's tap (lazylist.ItemContent kind 2).
        model.openQuestion(HelpDeskQuestion(0, emptyList(), trackingValue = HelpDeskQuestionType.StoreClosed.name))
        val params = (model.destination.value as DataDestination).data
        assertEquals(ContactUsReason.BAD_ORDER_EXPERIENCE, params.province)
        assertEquals(ContactMethod.STORE_CLOSED, params.category)
    }
}
