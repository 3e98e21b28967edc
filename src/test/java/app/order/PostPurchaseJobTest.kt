package app.order

import com.app.tgtg.SignedInApp
import androidx.lifecycle.SavedStateHandle
import app.listeners.email.confirmEmailCoroutine
import com.app.tgtg.activities.donations.DonationViewModel
import com.app.tgtg.activities.postpurchase.PostPurchaseViewModel
import com.app.tgtg.activities.postpurchase.email.EmailPromptViewModel
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.yield
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowLooper
import purchaseflow.PostPurchaseStep
import stubs.backend.BackendStandIn

/**
 * After a purchase and the donation screen, through the view models as
 * SwitchingProvider2 builds them (ids 42, 14 and 12).
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class PostPurchaseJobTest {
    private val backend = BackendStandIn().start()

    @After
    fun stop() = backend.stop()

    @Test
    fun afterADonationTheEmailStepsFollowAndTheConfirmationIsMailed() = runBlocking {
        val app = SignedInApp(backend, "paul@example.com")
        val order = app.paidOrder("Bread & pastries")

        // A donation skips the notification and phone steps.
        val flow = PostPurchaseViewModel(SavedStateHandle(mapOf("IS_DONATION" to true)), app.users, app.tracking, app.features)
        // Collection starts before any event is sent, so no step is missed. take(3) lets toList
        // finish after the third emission.
        val steps = async { flow.events.take(3).toList() }
        // runBlocking has a single thread, so yield lets the async collector subscribe before the
        // first onEvent.
        yield()
        repeat(3) {
            // Only the first event passes true (it == 0); the next two pass false.
            flow.onEvent(it == 0)
            ShadowLooper.idleMainLooper()
            // Idling the looper and then yielding gives the collector the emitted step before the
            // next event is sent.
            yield()
        }
        val emitted = steps.await()
        assertEquals(listOf(PostPurchaseStep.EMAIL_EXPLANATION, PostPurchaseStep.EMAIL_PROMPT, PostPurchaseStep.END), emitted)
        // The explanation asked for the prompt; the prompt itself asked for nothing more.
        assertTrue(emitted[0].shouldPrompt)

        // The e-mail prompt sends the order confirmation.
        var sent = false
        // The success callback sets sent. The error callback rethrows, so a failed call fails the
        // test instead of leaving sent false.
        confirmEmailCoroutine(EmailPromptViewModel(app.tracking, app.api), order.orderId, "paul@example.com", { sent = true }, { throw it })
        assertTrue(sent)
        assertTrue(backend.mailSubjects("paul@example.com").contains("Your order of Bread & pastries"))
    }

    @Test
    fun aResumedDonationLoadsItsItem() {
        val app = SignedInApp(backend, "dina@example.com")
        val viewModel = DonationViewModel(app.api, app.users, app.tracking)
        viewModel.loadDonation(backend.itemId("Lunch bag"))
        // The donation loads in the background; each poll idles the main looper so the result can
        // reach the view model.
        app.await {
            ShadowLooper.idleMainLooper()
            viewModel.donation != null
        }
        assertEquals("Lunch bag", viewModel.donation!!.information.name)
    }
}
