/*
 * Drives the order screens under Robolectric, against a BackendStandIn that each test instance
 * starts and stop closes. Orders are bought, collected, refunded, cancelled, backdated or rated
 * through the app's APIs and the backend's controls. They are then opened from the main screen's
 * alert banner or from the me page's order history. The order screen is checked through its module
 * list, bottom sheet, status section and popups. The history is checked through its month rows,
 * row texts and star icons. swipe feeds the collect swiper a real touch drag, and ShadowLooper
 * advances the main looper where the screens act on a delay.
 */
package app.order

import android.app.Activity
import android.graphics.drawable.GradientDrawable
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import app.menu.MePageFragment
import app.ui.Destination
import com.app.tgtg.R
import com.app.tgtg.SignedInApp
import com.app.tgtg.activities.main.MainActivity
import com.app.tgtg.activities.orderview.OrderActivity
import com.app.tgtg.activities.tabmepage.impact.orderList.OrderListActivity
import com.app.tgtg.descendants
import com.app.tgtg.deviceOnline
import com.app.tgtg.idleUntil
import com.app.tgtg.model.remote.order.OrderRatingItem
import com.app.tgtg.model.remote.order.OrderState
import com.app.tgtg.model.remote.order.Rating
import com.app.tgtg.model.remote.support.RefundType
import com.app.tgtg.model.remote.support.request.ConsumerSupportRequest
import com.app.tgtg.model.remote.support.response.ConsumerRefundChoiceRequest
import com.app.tgtg.shownTab
import com.app.tgtg.startedActivity
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import stubs.backend.BackendStandIn

/**
 * The orders through the program's start: an order opened from the main screen's banner or the
 * me page's order list, collected, cancelled, and the history (parcels, charity documents and
 * NPS: ParcelCharityNpsTest).
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class OrderScreensTest {
    private val backend = BackendStandIn().start()

    @After
    fun stop() = backend.stop()

    /**
     * A getter, so each read gives the popup window shown last at that moment, or null before any
     * popup.
     */
    private val popup get() = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow

    /** The order screen of the only active order, from the main screen's banner. */
    private fun fromBanner(app: SignedInApp): OrderActivity {
        val main = app.launch() as MainActivity
        // The banner is clicked only once visible; startedActivity then reads the OrderActivity it
        // started.
        idleUntil("the order banner") { main.binding!!.alertBanner.visibility == View.VISIBLE }
        main.binding!!.alertBanner.performClick()
        return startedActivity(main, OrderActivity::class.java.name)
    }

    /** The order history, from the me page's "Your orders" row. */
    private fun orderList(app: SignedInApp): OrderListActivity {
        val main = app.launch() as MainActivity
        // item_more opens the me page tab, registered under Destination.MORE.
        main.binding!!.bottomNavigationBar.findViewById<View>(R.id.item_more).performClick()
        main.shownTab<MePageFragment>(Destination.MORE).binding.miBagsSaved.performClick()
        val list = startedActivity<OrderListActivity>(main, OrderListActivity::class.java.name)
        // At least one month row must be laid out before rows are searched.
        idleUntil("the months") { list.binding.orderList.childCount > 0 }
        return list
    }

    /** The screen the order row titled [title] opens. */
    private fun <T : Activity> openFromList(list: OrderListActivity, title: String, screen: Class<T>): T {
        var row: View? = null
        // row is set inside the condition, so the wait ends holding the first TextView whose text
        // equals the title; the lambda's last expression is its result.
        idleUntil("the row of $title") { row = texts(list.binding.orderList).firstOrNull { it.text == title }; row != null }
        // Climbs from the title's TextView through its parents to the enclosing cardView, whose
        // click opens the screen; first() throws if no ancestor has that id.
        generateSequence(row) { it.parent as? View }.first { it.id == R.id.cardView }.performClick()
        return startedActivity(list, screen.name)
    }

    private fun texts(root: View): List<TextView> = descendants(root)

    /** A finger dragging the seek bar's thumb to its end. */
    private fun swipe(bar: SeekBar) {
        // All touches run along the bar's vertical middle.
        val y = bar.height / 2f
        // Each event is dispatched to the bar and then recycled, with downTime 0, the current
        // uptime and meta state 0.
        fun touch(action: Int, x: Float) =
            MotionEvent.obtain(0L, SystemClock.uptimeMillis(), action, x, y, 0).also { bar.dispatchTouchEvent(it) }.recycle()
        // The finger starts on the thumb and leaves the bar past its end.
        val start = bar.thumb.bounds.exactCenterX()
        // end lies one bar width right of the thumb's centre, so the finger passes the bar's right
        // edge: a thumb centre of 20 and a width of 300 give an end of 320.
        val end = bar.width + start
        touch(MotionEvent.ACTION_DOWN, start)
        // Ten moves in equal steps; with start 20 and end 320 they fall at 50, 80 and so on up to
        // 320, so the bar sees a drag, not a jump.
        for (step in 1..10) touch(MotionEvent.ACTION_MOVE, start + (end - start) * step / 10)
        touch(MotionEvent.ACTION_UP, end)
    }

    @Test
    fun anOrderOpenedFromTheBannerIsCollectedBySwiping() {
        val app = SignedInApp(backend, "olga@example.com")
        // paidOrder's returned record supplies the orderId checked on the backend later.
        val order = app.paidOrder("Bread & pastries")
        val screen = fromBanner(app)
        val sheet = screen.binding.orderBottomSheet
        // Under the order, what comes next: the steps of a bag's pickup.
        val modules = screen.binding.rvOrder
        // Four modules before collection; position 3 holds the pickup steps, hence the scroll
        // there before reading their texts.
        idleUntil("the order's modules") { (modules.adapter?.itemCount ?: 0) == 4 }
        modules.scrollToPosition(3)
        idleUntil("what's next") { texts(modules).any { it.text == "Go to the store" } }
        modules.scrollToPosition(0)
        // The pickup window is open: "tap to collect" shows the swiper.
        idleUntil("tap to collect") { sheet.tapToCollectBtn.isEnabled }
        sheet.tapToCollectBtn.performClick()
        idleUntil("the swiper") { sheet.redeemer.visibility == View.VISIBLE && sheet.redeemer.binding.swiper.width > 0 }
        swipe(sheet.redeemer.binding.swiper)

        // The backend's order state proves the collection before the screen's status is checked.
        idleUntil("the collection") { backend.orderState(order.orderId!!) == OrderState.REDEEMED }
        idleUntil("the collected status") {
            screen.pickupSectionBinding.binding.tvStatus.text == screen.getString(R.string.order_status_state_redeemed)
        }
        assertEquals(View.VISIBLE, sheet.collectionConfirmedLayout.visibility)
        // The collected order asks for its rating.
        idleUntil("the rating module") { modules.adapter?.itemCount == 3 }
        modules.scrollToPosition(2)
        idleUntil("the rating module") { screen.starsView.isAttachedToWindow }
        // Not rated yet: five empty stars to tap, no "Why?", and Submit waits for a star.
        val stars = screen.starsView.starViews
        val submit = screen.starsView.findViewById<View>(R.id.btnSubmit)
        // Every star must be shown and have a size before any is tapped.
        assertTrue(stars.all { it.isShown && it.width > 0 && it.height > 0 })
        // Before a star is tapped, neither is the negative button shown nor is Submit enabled.
        assertFalse(screen.starsView.findViewById<View>(R.id.btnNegative).isShown || submit.isEnabled)
        // One second of looper time passes, so posted delayed work runs before the tap.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        // Tapping the fourth star alone must enable Submit.
        stars[3].performClick()
        assertTrue(submit.isEnabled)
    }

    @Test
    fun aCollectRefusedOnceTheStoreShutsItsWindowLeavesThePageUsable() {
        val app = SignedInApp(backend, "omar@example.com")
        app.paidOrder("Bread & pastries")
        val screen = fromBanner(app)
        val sheet = screen.binding.orderBottomSheet
        idleUntil("tap to collect") { sheet.tapToCollectBtn.isEnabled }
        sheet.tapToCollectBtn.performClick()
        idleUntil("the swiper") { sheet.redeemer.visibility == View.VISIBLE && sheet.redeemer.binding.swiper.width > 0 }
        // The window shuts after the swiper appears but before the swipe, so the collect is
        // refused.
        backend.shutPickupWindow("Bread & pastries")
        swipe(sheet.redeemer.binding.swiper)

        // The refusal shows up as the generic error toast.
        idleUntil("the refusal") { ShadowToast.getTextOfLatestToast() == screen.getString(R.string.generic_err_undefined_error) }
        // Five seconds of looper time let any delayed hiding of the overlay run before it is
        // checked.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS)
        // The loading overlay is gone: the page takes taps again.
        assertFalse(screen.analyticsHelper.isShowing)
    }

    @Test
    fun aRefundedOrderFoldsItsPaymentSteps() {
        val app = SignedInApp(backend, "rolf@example.com")
        val order = app.paidOrder("Fruit & veg box")
        // The refund is set up through the API before the screen opens: a support request asking
        // for ORIGINAL_PAYMENT, then the refund choice for the returned refundingUuid.
        runBlocking {
            val offer = app.api.createConsumerSupportRequest(ConsumerSupportRequest(message = "The store was closed",
                orderId = order.orderId, refundTypes = arrayOf("ORIGINAL_PAYMENT"), consumerApp = true)).getOrThrow()
            app.api.requestRefundChoice(ConsumerRefundChoiceRequest(offer.refundingUuid, RefundType.ORIGINAL_PAYMENT)).getOrThrow()
        }
        // The order's history row is titled with the store's name and area.
        val screen = openFromList(orderList(app), "Green Grocer - Camden", OrderActivity::class.java)
        val status = screen.pickupSectionBinding.binding
        // Both the expander and the payment steps must be shown before the fold is tried.
        idleUntil("the payment steps") { status.expanderBtn.isShown && status.paymentStatusLayout.isShown }
        assertTrue(status.expanderBtn.width > 0 && status.expanderBtn.height > 0)
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        status.expanderBtn.performClick()
        // Two seconds of looper time let the fold finish before the layout's visibility is read.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        assertEquals(View.GONE, status.paymentStatusLayout.visibility)
    }

    @Test
    fun anOrderOpenedFromTheListIsCancelledAndItsBagsGoBack() {
        val app = SignedInApp(backend, "carl@example.com")
        val itemId = backend.itemId("Fruit & veg box")
        // Stock is read before the purchase, so the purchase and the cancel can both be checked
        // against it.
        val before = backend.stock(itemId)
        val order = app.paidOrder("Fruit & veg box", 2)
        // Buying two bags takes exactly two from the store's stock.
        assertEquals(before - 2, backend.stock(itemId))
        val screen = openFromList(orderList(app), "Green Grocer - Camden", OrderActivity::class.java)
        idleUntil("the order") { screen.viewModel.order.value != null }
        // Its pickup starts in three hours: reserved, not ready to be collected yet.
        idleUntil("the status") { screen.pickupSectionBinding.binding.tvStatus.text == "Reserved" }
        assertFalse(screen.binding.orderBottomSheet.tapToCollectBtn.isEnabled)

        deviceOnline()
        screen.binding.rvOrder.scrollToPosition(1)
        // The cancel button is clicked only once it has a click listener attached.
        idleUntil("the overview") { screen.dialogContainerBinding.binding.btnCancel.hasOnClickListeners() }
        screen.dialogContainerBinding.binding.btnCancel.performClick()
        idleUntil("the cancel popup") { popup?.isShowing == true }
        val content = popup.contentView
        assertEquals("Cancel your order?", content.findViewById<TextView>(R.id.tvTitle).text)
        assertEquals("Keep my order", content.findViewById<TextView>(R.id.btnNegative).text)
        // The positive button's label is checked, then it is clicked.
        content.findViewById<TextView>(R.id.btnPositive).apply { assertEquals("Cancel order", text) }.performClick()

        idleUntil("the cancellation") { backend.orderState(order.orderId!!) == OrderState.CANCELLED }
        // Cancelling puts both bags back, restoring the stock read before the purchase.
        assertEquals(before, backend.stock(itemId))
        val info = screen.pickupSectionBinding.binding.orderInfoText
        idleUntil("the cancelled order's info") { info.isShown }
        assertEquals("Any amount you paid goes back to your payment method.", info.text.toString())
    }

    @Test
    fun theBannerOfTwoOrdersOpensTheHistoryOfTwoMonths() {
        val app = SignedInApp(backend, "lena@example.com")
        // Two months of orders are built: a collected order and a cancelled order moved back in
        // time, then two fresh paid orders for the banner.
        val collected = app.paidOrder("Bread & pastries", 2)
        runBlocking { app.orders.redeemOrder(collected.orderId!!, null).getOrThrow() }
        // 35 days back always falls in an earlier calendar month, since no month has more than 31
        // days.
        backend.backdate(collected.orderId!!, 35)
        val cancelled = app.paidOrder("Fruit & veg box")
        runBlocking { app.orders.cancelOrder(cancelled.orderId!!) }
        backend.backdate(cancelled.orderId!!, 35)
        app.paidOrder("Fruit & veg box")
        app.paidOrder("Lunch bag")

        // Two bags to collect: the main screen's banner opens the order history.
        val main = app.launch() as MainActivity
        idleUntil("the order banner") { main.binding!!.alertBanner.visibility == View.VISIBLE }
        // A user reads the banner before tapping it (it takes one tap a second).
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        main.binding!!.alertBanner.performClick()
        val list = startedActivity<OrderListActivity>(main, OrderListActivity::class.java.name)
        val months = list.binding.orderList
        // Two adapter items: this month and the month before.
        idleUntil("this month") { list.adapter.itemCount == 2 && months.childCount > 0 }
        // text(id) collects the texts of the TextViews with that id under this row.
        fun View.text(id: Int) = texts(this).filter { it.id == id }.map { it.text.toString() }
        // This month: the two reserved bags, waiting to be collected, each with its pickup time.
        val thisMonth = months.getChildAt(0)
        val month = thisMonth.text(R.id.tvMonth)
        // The titles are sorted because the row order is not fixed.
        assertEquals(listOf("Green Grocer - Camden", "Riverside Café"), thisMonth.text(R.id.titleText).sorted())
        assertEquals(2, texts(thisMonth).count { it.id == R.id.tvPendingCollection && it.isShown })
        // Each info line of this month's pending orders starts with "Collect ".
        assertTrue(thisMonth.text(R.id.tvInfo).all { it.startsWith("Collect ") })
        // The month before: the two collected bags, not rated yet (empty stars), which count as
        // saved, and a cancelled bag, its row naming the day it was bought.
        months.scrollToPosition(1)
        idleUntil("the month before") { months.findViewHolderForAdapterPosition(1) != null }
        val earlier = months.findViewHolderForAdapterPosition(1)!!.itemView
        assertNotEquals(month, earlier.text(R.id.tvMonth))
        assertEquals(listOf("Corner Bakery - Soho", "Green Grocer - Camden"), earlier.text(R.id.titleText).sorted())
        // The cancelled row names its purchase day 35 days back, formatted in US English as the
        // full month name, the day and a four-digit year.
        val day = LocalDate.now().minusDays(35).format(DateTimeFormatter.ofPattern("MMMM d, yyyy", Locale.US))
        assertTrue(earlier.text(R.id.tvInfo).toString(), "Cancelled on $day" in earlier.text(R.id.tvInfo))
        // At least one collected row in the earlier month shows its overall rating view.
        assertTrue(descendants<View>(earlier).any { it.id == R.id.overallRating && it.isShown })
        assertEquals("2", list.binding.sortBy.countView.text.toString())
    }

    @Test
    fun aRatedOrderShowsItsStarsInTheHistory() {
        val app = SignedInApp(backend, "rita@example.com")
        val order = app.paidOrder("Bread & pastries")
        runBlocking {
            app.orders.redeemOrder(order.orderId!!, null).getOrThrow()
            // The order is redeemed first, then rated 2 on all three ratings.
            app.api.rateOrder(order.orderId!!, OrderRatingItem(Rating(2), Rating(2), Rating(2))).getOrThrow()
        }
        val list = orderList(app)
        var stars: View? = null
        // stars is set inside the wait to the first shown overallRating view under the list.
        idleUntil("the stars") { stars = descendants<View>(list.binding.orderList).firstOrNull { it.id == R.id.overallRating && it.isShown }; stars != null }
        // Two stars filled in the order the row fills them, the other three empty.
        val filled = listOf(R.id.bottomLeftIcon, R.id.statusIcon, R.id.bottomRightIcon, R.id.topRightIcon, R.id.topLeftIcon)
            .map { (stars!!.findViewById<ImageView>(it).drawable as GradientDrawable).color!!.defaultColor == list.getColor(R.color.primary_30) }
        // A rating of 2 fills the first two icons of that order and leaves three empty.
        assertEquals(listOf(true, true, false, false, false), filled)
    }
}
