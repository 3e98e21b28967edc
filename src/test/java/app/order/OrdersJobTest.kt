package app.order

import com.app.tgtg.SignedInApp
import app.api.ApiException2
import com.app.tgtg.model.remote.order.CancelOrderState
import com.app.tgtg.model.remote.order.OrderState
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import stubs.backend.BackendStandIn

/**
 * J26-J28 against the stand-in, through the OrderRepository the component gives OrderViewModel
 * and OrderListViewModel (their tasks call these functions; the screens' tests wait in
 * src/test/pending until the screens are in the build).
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class OrdersJobTest {
    private val backend = BackendStandIn().start()

    @After
    fun stop() = backend.stop()

    @Test
    fun anOrderIsShownAndRedeemedInsideItsPickupWindow() = runBlocking {
        val app = SignedInApp(backend, "olga@example.com")
        val paid = app.paidOrder("Bread & pastries")
        val shown = app.orders.fetchAndCacheOrder(paid.orderId!!).getOrThrow()
        assertEquals(OrderState.ACTIVE, shown.state)
        assertEquals(listOf(paid.orderId), app.orders.localOrders().map { it.orderId })
        // Nothing changed on the server since: no new copy to show.
        assertNull(app.orders.checkOrderChanges(paid.orderId!!))

        assertEquals(OrderState.REDEEMED, app.orders.redeemOrder(paid.orderId!!, null).getOrThrow().state)
        // The fruit box is collected later today: swiping now is refused.
        val later = app.paidOrder("Fruit & veg box")
        val refused = app.orders.redeemOrder(later.orderId!!, null).exceptionOrNull() as ApiException2
        assertEquals("ORDER_NOT_REDEEMABLE", refused.code)
    }

    @Test
    fun cancellingAnOrderGivesItsBagsBack() = runBlocking {
        val app = SignedInApp(backend, "carl@example.com")
        val itemId = backend.itemId("Fruit & veg box")
        val before = backend.stock(itemId)
        val order = app.paidOrder("Fruit & veg box", 2)
        assertEquals(before - 2, backend.stock(itemId))

        assertEquals(CancelOrderState.SUCCESS, app.orders.cancelOrder(order.orderId!!))
        assertEquals(before, backend.stock(itemId))
        assertEquals(CancelOrderState.ALREADY_CANCELLED, app.orders.cancelOrder(order.orderId!!))
    }

    @Test
    fun theOrderHistoryIsGroupedByMonth() = runBlocking {
        val app = SignedInApp(backend, "lena@example.com")
        val collected = app.paidOrder("Bread & pastries", 2)
        app.orders.redeemOrder(collected.orderId!!, null).getOrThrow()
        app.paidOrder("Fruit & veg box")

        val month = app.orders.fetchMonthlyOrders().getOrThrow().single()
        assertEquals(2, month.orderList.size)
        // Only collected bags count as saved.
        assertEquals(2, month.magicBagCount)
    }
}
