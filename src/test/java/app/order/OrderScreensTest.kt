package app.order

import android.app.Activity
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import android.widget.TextView
import app.menu.MePageFragment
import com.app.tgtg.R
import com.app.tgtg.SignedInApp
import com.app.tgtg.activities.main.MainActivity
import com.app.tgtg.activities.orderview.OrderActivity
import com.app.tgtg.activities.tabmepage.impact.orderList.OrderListActivity
import com.app.tgtg.idleUntil
import com.app.tgtg.model.remote.order.OrderState
import com.app.tgtg.startedActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowNetworkCapabilities
import stubs.backend.BackendStandIn

/**
 * The orders (J26, J28, J59) through the program's start: an order opened from the main
 * screen's banner or the me page's order list, collected, cancelled, and the history (parcels,
 * charity documents and NPS: ParcelCharityNpsTest).
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class OrderScreensTest {
    private val backend = BackendStandIn().start()

    @After
    fun stop() = backend.stop()

    private val popup get() = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow

    /** The order screen of the only active order, from the main screen's banner. */
    private fun fromBanner(app: SignedInApp): OrderActivity {
        val main = app.launch() as MainActivity
        idleUntil("the order banner") { main.binding!!.alertBanner.visibility == View.VISIBLE }
        main.binding!!.alertBanner.performClick()
        return startedActivity(main, OrderActivity::class.java.name)
    }

    /** The order history, from the me page's "Your orders" row. */
    private fun orderList(app: SignedInApp): OrderListActivity {
        val main = app.launch() as MainActivity
        main.binding!!.bottomNavigationBar.findViewById<View>(R.id.item_more).performClick()
        idleUntil("the me page") { main.navigator.currentFragment() is MePageFragment }
        (main.navigator.currentFragment() as MePageFragment).binding.miBagsSaved.performClick()
        val list = startedActivity<OrderListActivity>(main, OrderListActivity::class.java.name)
        idleUntil("the months") { list.binding.orderList.childCount > 0 }
        return list
    }

    /** The screen the order row titled [title] opens. */
    private fun <T : Activity> openFromList(list: OrderListActivity, title: String, screen: Class<T>): T {
        var row: View? = null
        idleUntil("the row of $title") { row = texts(list.binding.orderList).firstOrNull { it.text == title }; row != null }
        generateSequence(row) { it.parent as? View }.first { it.id == R.id.cardView }.performClick()
        return startedActivity(list, screen.name)
    }

    private fun texts(root: View): List<TextView> = when (root) {
        is TextView -> listOf(root)
        is ViewGroup -> (0 until root.childCount).flatMap { texts(root.getChildAt(it)) }
        else -> emptyList()
    }

    /** A finger dragging the seek bar's thumb to its end. */
    private fun swipe(bar: SeekBar) {
        val y = bar.height / 2f
        fun touch(action: Int, x: Float) =
            MotionEvent.obtain(0L, SystemClock.uptimeMillis(), action, x, y, 0).also { println("DBG touch $action $x -> ${bar.dispatchTouchEvent(it)} p=${bar.progress} en=${bar.isEnabled} w=${bar.width} th=${bar.thumb.bounds}") }.recycle()
        val start = bar.thumb.bounds.exactCenterX()
        touch(MotionEvent.ACTION_DOWN, start)
        for (step in 1..10) touch(MotionEvent.ACTION_MOVE, start + (bar.width - start) * step / 10)
        touch(MotionEvent.ACTION_UP, bar.width.toFloat())
    }

    @Test
    fun anOrderOpenedFromTheBannerIsCollectedBySwiping() {
        val app = SignedInApp(backend, "olga@example.com")
        val order = app.paidOrder("Bread & pastries")
        val screen = fromBanner(app)
        val sheet = screen.binding.orderBottomSheet
        // The pickup window is open: "tap to collect" shows the swiper.
        idleUntil("tap to collect") { sheet.tapToCollectBtn.isEnabled }
        sheet.tapToCollectBtn.performClick()
        idleUntil("the swiper") { sheet.redeemer.visibility == View.VISIBLE && sheet.redeemer.binding.swiper.width > 0 }
        swipe(sheet.redeemer.binding.swiper)
        org.robolectric.shadows.ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS)
        println("DBG progress=${sheet.redeemer.binding.swiper.progress} listener=${sheet.redeemer.redeemListener} toast=${org.robolectric.shadows.ShadowToast.getTextOfLatestToast()} state=${backend.orderState(order.orderId!!)} vm=${screen.viewModel.order.value?.state}")

        idleUntil("the collection") { backend.orderState(order.orderId!!) == OrderState.REDEEMED }
        idleUntil("the collected status") {
            screen.pickupSectionBinding.binding.tvStatus.text == screen.getString(R.string.order_status_state_redeemed)
        }
        assertEquals(View.VISIBLE, sheet.collectionConfirmedLayout.visibility)
    }

    @Test
    fun anOrderOpenedFromTheListIsCancelledAndItsBagsGoBack() {
        val app = SignedInApp(backend, "carl@example.com")
        val itemId = backend.itemId("Fruit & veg box")
        val before = backend.stock(itemId)
        val order = app.paidOrder("Fruit & veg box", 2)
        assertEquals(before - 2, backend.stock(itemId))
        val screen = openFromList(orderList(app), "Green Grocer - Camden", OrderActivity::class.java)
        idleUntil("the order") { screen.viewModel.order.value != null }

        // The device is online (Robolectric's network has no internet until it is said to).
        val network = screen.getSystemService(ConnectivityManager::class.java)
        shadowOf(network).setNetworkCapabilities(network.activeNetwork,
            ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) })
        screen.binding.rvOrder.scrollToPosition(1)
        idleUntil("the overview") { screen.dialogContainerBinding.binding.btnCancel.hasOnClickListeners() }
        println("DBG online=${pn.g0_2.P0(screen)} clk=${screen.dialogContainerBinding.binding.btnCancel.hasOnClickListeners()} attached=${screen.dialogContainerBinding.isAttachedToWindow}")
        screen.dialogContainerBinding.binding.btnCancel.performClick()
        org.robolectric.shadows.ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS)
        println("DBG toast=${org.robolectric.shadows.ShadowToast.getTextOfLatestToast()} popup=$popup")
        idleUntil("the cancel popup") { popup?.isShowing == true }
        val content = popup.contentView
        assertEquals("Cancel your order?", content.findViewById<TextView>(R.id.tvTitle).text)
        assertEquals("Keep my order", content.findViewById<TextView>(R.id.btnNegative).text)
        content.findViewById<TextView>(R.id.btnPositive).apply { assertEquals("Cancel order", text) }.performClick()

        idleUntil("the cancellation") { backend.orderState(order.orderId!!) == OrderState.CANCELLED }
        assertEquals(before, backend.stock(itemId))
    }

    @Test
    fun theHistoryGroupsTheOrdersByMonth() {
        val app = SignedInApp(backend, "lena@example.com")
        val collected = app.paidOrder("Bread & pastries", 2)
        runBlocking { app.orders.redeemOrder(collected.orderId!!, null).getOrThrow() }
        backend.backdate(collected.orderId!!, 35)
        app.paidOrder("Fruit & veg box")

        val list = orderList(app)
        idleUntil("two months") { list.adapter.itemCount == 2 && list.binding.orderList.childCount == 2 }
        val (thisMonth, earlier) = (0..1).map { texts(list.binding.orderList.getChildAt(it)) }
        fun List<TextView>.text(id: Int) = first { it.id == id }.text.toString()
        assertNotEquals(thisMonth.text(R.id.tvMonth), earlier.text(R.id.tvMonth))
        // This month: the reserved bag, waiting to be collected.
        assertEquals("Green Grocer - Camden", thisMonth.text(R.id.titleText))
        assertEquals(View.VISIBLE, thisMonth.first { it.id == R.id.tvPendingCollection }.visibility)
        // The month before: the two collected bags, which count as saved.
        assertEquals("Corner Bakery - Soho", earlier.text(R.id.titleText))
        assertEquals("2", list.binding.sortBy.countView.text.toString())
    }
}
