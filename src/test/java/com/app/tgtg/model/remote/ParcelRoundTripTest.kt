/*
 * Writes models to a Parcel and reads them back through their CREATOR, checking each field and
 * that reading consumed exactly what writing produced. LatestChange is checked with a state and
 * with null. SupportParams is checked with all nine constructor values set, and again with its
 * no-argument defaults.
 */
package com.app.tgtg.model.remote

import android.app.Application
import android.os.Parcel
import android.os.Parcelable
import app.support.ContactMethod
import app.support.ContactUsReason
import app.support.ContactUsTopicGroup
import app.support.SupportParams
import com.app.tgtg.model.remote.item.PickupInterval
import com.app.tgtg.model.remote.order.OrderState
import com.app.tgtg.model.remote.order.response.LatestChange
import com.app.tgtg.model.remote.payment.Price
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Models handed between screens are written to a Parcel by hand and read back by their CREATOR;
 * both sides must agree field by field.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ParcelRoundTripTest {
    /**
     * After reading, the position must equal dataSize, so a reader that skips or over-reads a
     * field fails even if the fields it returned look right.
     */
    private fun <T : Parcelable> roundTrip(value: T, creator: Parcelable.Creator<T>): T {
        val parcel = Parcel.obtain()
        try {
            value.writeToParcel(parcel, 0)
            // Writing leaves the position at the end; without rewinding, createFromParcel would
            // start reading past the written data.
            parcel.setDataPosition(0)
            return creator.createFromParcel(parcel).also { assertEquals(parcel.dataSize(), parcel.dataPosition()) }
        } finally {
            // Recycling in finally returns the parcel to the pool even when an assertion throws.
            parcel.recycle()
        }
    }

    @Test
    fun latestChangeKeepsItsStateAndItsAbsence() {
        assertEquals(OrderState.CANCELLED, roundTrip(LatestChange(OrderState.CANCELLED), LatestChange.CREATOR).fromState)
        // A null state must come back null, not as some default constant, so the writer has to
        // mark absence in a way the reader recognises.
        assertNull(roundTrip(LatestChange(null), LatestChange.CREATOR).fromState)
    }

    @Test
    fun supportParamsKeepsEveryFieldAndItsOrder() {
        val order = Order(
            orderId = "o1",
            storeName = "Bakery",
            state = OrderState.REDEEMED,
            orderType = OrderType.MAGICBAG,
            price = Price("EUR", 2, 399),
            pickupInterval = PickupInterval("2024-05-01T16:00:00Z", "2024-05-01T17:00:00Z")
        )
        val params = SupportParams(
            ContactUsTopicGroup.CONSUMER, ContactUsReason.BAD_ORDER_EXPERIENCE, false,
            ContactMethod.STORE_CLOSED, true, order, true, "order", "o1"
        )
        val back = roundTrip(params, SupportParams.CREATOR)
        assertEquals(ContactUsTopicGroup.CONSUMER, back.supportType)
        assertEquals(ContactUsReason.BAD_ORDER_EXPERIENCE, back.province)
        assertEquals(false, back.isRequired)
        assertEquals(ContactMethod.STORE_CLOSED, back.category)
        assertEquals(true, back.isEnabled)
        assertEquals(order, back.order)
        assertEquals(true, back.isExpanded)
        assertEquals("order", back.enterFrom)
        assertEquals("o1", back.referrer)

        // The no-argument constructor leaves order, province and referrer null, and the round trip
        // must carry those nulls through.
        val empty = roundTrip(SupportParams(), SupportParams.CREATOR)
        assertNull(empty.order)
        assertNull(empty.province)
        assertNull(empty.referrer)
    }
}
