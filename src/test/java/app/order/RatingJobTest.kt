package app.order

import com.app.tgtg.SignedInApp
import androidx.lifecycle.SavedStateHandle
import com.app.tgtg.activities.rating.RatingViewModel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import ratingtypes.RatingQuestionType
import stubs.backend.BackendStandIn

/** J30: rating a collected order, through RatingViewModel as SwitchingProvider2 (id 46) builds it. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class RatingJobTest {
    private val backend = BackendStandIn().start()

    @After
    fun stop() = backend.stop()

    @Test
    fun aRatingOfACollectedOrderIsStoredOnTheServer() {
        val app = SignedInApp(backend, "rita@example.com")
        val paid = app.paidOrder("Bread & pastries")
        val collected = runBlocking { app.orders.redeemOrder(paid.orderId!!, null).getOrThrow() }

        val handle = SavedStateHandle(mapOf("order" to collected, "rating" to 2))
        val viewModel = RatingViewModel(handle, app.orders, app.features, app.tracking)
        // A low rating asks about the bag and the collection before the shared questions.
        assertEquals(RatingQuestionType.BAG_CONTENT, viewModel.questionTypes.value.first())
        viewModel.mutableContentRating.value = 1
        viewModel.sendRating()

        app.await { backend.orderRating(collected.orderId!!) != null }
        assertEquals(2, backend.orderRating(collected.orderId!!))
    }
}
