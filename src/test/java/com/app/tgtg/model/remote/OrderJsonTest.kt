/*
 * Decodes orders, brief orders, latest changes and cancel responses from small JSON samples and
 * checks their enum fields: known names map to their constants, and unknown names map to each
 * enum's UNKNOWN. An Order encoded and then decoded with the same Json keeps its state and kind.
 */
package com.app.tgtg.model.remote

import com.app.tgtg.model.remote.brief.BriefOrder
import com.app.tgtg.model.remote.order.CancelOrderState
import com.app.tgtg.model.remote.order.OrderState
import com.app.tgtg.model.remote.order.response.LatestChange
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * Orders from the server: their state and kind are read by name, and names the app does not know
 * fall back to UNKNOWN instead of failing the response.
 */
class OrderJsonTest {
    // As the API client configures it.
    private val json = Json {
        // Nullable properties absent from the input decode to null, so each sample gives only the
        // fields under test.
        explicitNulls = false
        // This only skips extra keys; it does not turn an unknown enum name into UNKNOWN.
        ignoreUnknownKeys = true
    }

    @Test
    fun readsKnownStatesAndKinds() {
        val order = json.decodeFromString(
            Order.serializer(),
            """{"order_id": "o1", "state": "REFUNDED", "order_type": "CHARITY", "quantity": 2}"""
        )
        assertEquals(OrderState.REFUNDED, order.state)
        assertEquals(OrderType.CHARITY, order.orderType)
        assertEquals(2, order.quantity)
        // from_state uses the same OrderState names as an order's state.
        assertEquals(OrderState.CANCELLED, json.decodeFromString(LatestChange.serializer(), """{"from_state": "CANCELLED"}""").fromState)
    }

    @Test
    fun unknownStatesAndKindsBecomeUnknown() {
        val order = json.decodeFromString(
            Order.serializer(),
            """{"order_id": "o1", "state": "SOMETHING_NEW", "order_type": "GIFT_CARD"}"""
        )
        assertEquals(OrderState.UNKNOWN, order.state)
        assertEquals(OrderType.UNKNOWN, order.orderType)
        val brief = json.decodeFromString(BriefOrder.serializer(), """{"order_state": "LOST", "order_type": "NEW"}""")
        assertEquals(OrderState.UNKNOWN, brief.orderState)
        assertEquals(OrderType.UNKNOWN, brief.orderType)
        // Cancel responses use their own enum, CancelOrderState, which likewise maps a name it
        // does not know to UNKNOWN.
        val cancel = json.decodeFromString(CancelOrderResponse.serializer(), """{"state": "TOO_LATE_NOW"}""")
        assertEquals(CancelOrderState.UNKNOWN, cancel.state)
    }

    @Test
    fun writesStatesAndKindsByName() {
        // Decoding what was just encoded checks that writing uses the names reading expects; the
        // fields not given stay at their defaults.
        val text = json.encodeToString(Order.serializer(), Order(orderId = "o1", state = OrderState.REDEEMED, orderType = OrderType.MAGICBAG))
        val back = json.decodeFromString(Order.serializer(), text)
        assertEquals(OrderState.REDEEMED, back.state)
        assertEquals(OrderType.MAGICBAG, back.orderType)
    }
}
