package app.order

import android.app.Activity
import android.app.PendingIntent
import android.content.Intent
import android.os.Parcel
import android.view.View
import android.view.ViewGroup
import app.discover.cards.RetryCardView
import com.app.tgtg.R
import com.app.tgtg.SignedInApp
import com.app.tgtg.activities.orderview.OrderActivity
import com.app.tgtg.activities.rating.RatingActivity
import com.app.tgtg.idleUntil
import com.app.tgtg.selectSoho
import com.app.tgtg.showsText
import com.app.tgtg.startedActivity
import com.app.tgtg.tapText
import com.app.tgtg.typeText
import com.google.android.play.core.common.PlayCoreDialogWrapperActivity
import com.google.android.play.core.review.ReviewInfo
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowLooper
import stubs.backend.BackendStandIn

/**
 * A collected order rated from the discover list's "rate your order" card, through the
 * order's screen (its rating module) and the rating screen's questions, to the thanks page.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class RatingJobTest {
    private val backend = BackendStandIn().start()

    @After
    fun stop() = backend.stop()

    private fun <T : View> View.find(type: Class<T>): T? = when {
        type.isInstance(this) -> type.cast(this)
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).find(type) }
        else -> null
    }

    @Test
    fun aCollectedOrderIsRatedWithTwoReasonsAndAText() {
        val app = SignedInApp(backend, "rita@example.com")
        val paid = app.paidOrder("Bread & pastries")
        runBlocking { app.orders.redeemOrder(paid.orderId!!, null).getOrThrow() }
        selectSoho()
        val main = app.launch()

        idleUntil("the rate-your-order card") { main.window.decorView.find(RetryCardView::class.java) != null }
        // A user reads the card before tapping it (the card takes one tap a second).
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        main.window.decorView.find(RetryCardView::class.java)!!.performClick()
        val order = startedActivity<OrderActivity>(main, OrderActivity::class.java.name)
        // The rating module comes last, under the order's status and overview: scroll down to it.
        val modules = order.binding.rvOrder
        idleUntil("the order's modules") { (modules.adapter?.itemCount ?: 0) == 3 }
        modules.scrollToPosition(2)
        idleUntil("the rating module") { order.starsView.isAttachedToWindow }
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        order.starsView.starViews[4].performClick()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        order.starsView.findViewById<View>(R.id.btnSubmit).performClick()

        val rating = startedActivity<RatingActivity>(order, RatingActivity::class.java.name)
        val screen = rating.window.decorView
        // Five stars ask what went well first, then the questions every rating asks.
        tapText(screen, "Great value")
        tapText(screen, "Friendly staff")
        typeText(screen, "Tell us more (optional)", "Lovely fresh bread")
        tapText(screen, "Next")
        idleUntil("the shopped-before question") { showsText(screen, "Had you shopped here before?") }
        tapText(screen, "No")
        idleUntil("the anything-else question") { showsText(screen, "Did you buy anything else?") }
        tapText(screen, "No")
        // Nothing else bought: the amount question is passed over.
        idleUntil("the buy-again question") { showsText(screen, "Would you buy from this store again?") }
        tapText(screen, "Yes")
        idleUntil("the thanks page") { showsText(screen, "Thank you!") }

        app.await { backend.orderRatingItem(paid.orderId!!) != null }
        val stored = backend.orderRatingItem(paid.orderId!!)!!
        assertEquals(5, stored.overall.score)
        assertEquals(listOf("GOOD_RATING_REASON_GREAT_VALUE", "GOOD_RATING_REASON_FRIENDLY_STAFF"), stored.options)
        assertEquals("Lovely fresh bread", stored.comment)
        assertEquals(false, stored.shoppedHereBefore)
        assertEquals(false, stored.boughtAnythingElse)

        // Five stars back on the order's screen ask for a review in Play's own dialog (Play's answer
        // to the review request, which needs the Play Store, is given here).
        order.reviewInfo = ReviewInfo.CREATOR.createFromParcel(Parcel.obtain().apply {
            writeParcelable(PendingIntent.getActivity(order, 0, Intent(), PendingIntent.FLAG_IMMUTABLE), 0)
            writeInt(0)
            setDataPosition(0)
        })
        shadowOf(order).receiveResult(rating.intent, shadowOf(rating).resultCode, shadowOf(rating).resultIntent)
        startedActivity<Activity>(order, PlayCoreDialogWrapperActivity::class.java.name)
    }
}
