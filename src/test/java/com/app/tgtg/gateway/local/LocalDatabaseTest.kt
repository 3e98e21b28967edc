/*
 * Writes one fully populated Order through the DAO, then reads, updates and deletes it, comparing
 * by equals each time. The order holds nested picture, interval, location and price objects, a
 * list of tracking URLs and several enums, so each comparison only passes if every one of them is
 * stored and read back unchanged.
 */
package com.app.tgtg.gateway.local

import android.app.Application
import androidx.room.Room
import com.app.tgtg.model.remote.AdditionalOrderInformation
import com.app.tgtg.model.remote.Order
import com.app.tgtg.model.remote.OrderType
import com.app.tgtg.model.remote.item.Address
import com.app.tgtg.model.remote.item.LatLngInfo
import com.app.tgtg.model.remote.item.PickupCountry
import com.app.tgtg.model.remote.item.PickupInterval
import com.app.tgtg.model.remote.item.Picture
import com.app.tgtg.model.remote.item.StoreLocation
import com.app.tgtg.model.remote.item.response.PackagingOptions
import com.app.tgtg.model.remote.item.response.PaymentState
import com.app.tgtg.model.remote.order.OrderState
import com.app.tgtg.model.remote.payment.Price
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The local orders database, built as app/di's SwitchingProvider id 19 builds it, keeps an order
 * with its nested parts and enums.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LocalDatabaseTest {

    @Test
    fun anOrderIsWrittenReadBackUpdatedAndDeleted() = runBlocking {
        // A named, file-backed database; Room opens it lazily, so schema or converter errors
        // surface at the first DAO call below, not here.
        val database = Room.databaseBuilder(RuntimeEnvironment.getApplication(), LocalDatabase::class.java, "receiptdb").build()
        val dao = database.orderDao()
        val order = Order(
            orderId = "o-1", itemId = "i-7", itemName = "Bakery bag", storeName = "Corner bakery",
            quantity = 2, state = OrderState.ACTIVE, orderType = OrderType.MAGICBAG,
            packagingOption = PackagingOptions.BAG_ALLOWED, paymentState = PaymentState.NONE,
            itemCoverImage = Picture("https://img.example/c.jpg", "c"),
            pickupInterval = PickupInterval("2026-12-14T17:00:00Z", "2026-12-14T17:30:00Z"),
            pickupLocation = StoreLocation(Address("1 Main St", "Leeds", PickupCountry("GB", "United Kingdom")),
                "Back door", LatLngInfo(53.8, -1.55)),
            price = Price("GBP", 2, 399), totalPrice = Price("GBP", 2, 798), needsSync = false,
            additionalOrderInformation = AdditionalOrderInformation(redeemedAt = null,
                trackAndTraceUrls = listOf("https://track.example/1"))
        )
        dao.insert(order)
        assertEquals(order, dao.getOrder("o-1"))
        // The same instance is changed and passed to update, which Room matches by primary key, so
        // getAll must then hold one row equal to the changed order instead of two.
        order.state = OrderState.REDEEMED
        dao.update(order)
        assertEquals(listOf(order), dao.getAll())
        dao.delete(order)
        // Once deleted, the lookup by id gives null instead of throwing.
        assertNull(dao.getOrder("o-1"))
        database.close()
    }
}
