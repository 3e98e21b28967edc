/*
 * Takes a support request to an automatic refund across two view models. First, paidOrder creates
 * an order through ApiService and has the backend mark it paid. Next, ContactUsViewModel submits a
 * bad-experience request about that order and exposes the server's ConsumerSupportResponse in
 * consumerResponse. That response and the order id are then put into AutoRefundViewModel's
 * SavedStateHandle. The test ends when refundResult holds a pair whose first element is
 * REFUNDED_MONEY_RETURNED.
 */
package com.app.tgtg.activities.tabmepage.contactus

import com.app.tgtg.idleUntil
import com.app.tgtg.SignedInApp
import androidx.lifecycle.SavedStateHandle
import app.contactus.RefundOutcome
import app.order.coroutines.OrderRepository
import app.repository.SupportRepository
import app.support.ContactMethod
import app.support.ContactUsReason
import com.app.tgtg.activities.tabmepage.contactus.autorefund.AutoRefundViewModel
import com.app.tgtg.model.remote.Order
import com.app.tgtg.model.remote.support.RefundType
import com.app.tgtg.model.remote.support.response.ConsumerSupportResponse
import api.ApiService
import app.di.briefOrderDao
import com.app.tgtg.gateway.local.LocalDatabase
import com.app.tgtg.model.remote.item.LatLngInfo
import com.app.tgtg.model.remote.item.requests.ListItemRequest
import com.app.tgtg.model.remote.order.request.CreateOrderRequest
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.experimental.LazyApplication
import stubs.backend.BackendStandIn
import tracking.EventTrackingManager

/**
 * A paid order's support request gets a refund offer from the stand-in; taking it refunds
 * the money.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class AutoRefundJobTest {
    private val backend = BackendStandIn().start()

    @After
    fun stop() = backend.stop()

    @Test
    fun takingTheOfferedRefundReturnsTheMoney() {
        val app = SignedInApp(backend, "ida@example.com")
        val c = app.component
        // Each provider's value is cast to the type the view models take; if a provider yields
        // another type, the test fails here with a ClassCastException.
        val orders = c.logoutServiceProvider.get() as OrderRepository
        val support = c.messageRepositoryProvider.get() as SupportRepository
        val tracking = c.eventTrackingManagerProvider.get() as EventTrackingManager
        val order: Order = paidOrder(app)
        val contact = ContactUsViewModel(RuntimeEnvironment.getApplication(), SavedStateHandle(), orders, tracking, support, app.users)
        // These fields carry the choices a user of the form would make, and they are set before
        // the submit reads them.
        contact.reason = ContactUsReason.BAD_ORDER_EXPERIENCE
        contact.contactMethod = ContactMethod.STORE_CLOSED
        contact.order = order
        // runBlocking waits for the suspend call to finish, so consumerResponse already holds the
        // offer on the next line; the !! fails the test if no offer was set.
        runBlocking { contact.submitConsumerSupport(order.orderId) }
        val offer: ConsumerSupportResponse = contact.consumerResponse.value!!

        // The offer and the order id go in under the keys supportTicketResponse and orderid. The
        // brief-order DAO comes from the component's own LocalDatabase.
        val model = AutoRefundViewModel(SavedStateHandle(mapOf("supportTicketResponse" to offer, "orderid" to order.orderId)),
            tracking, support, orders, (c.localDatabaseProvider.get() as LocalDatabase).briefOrderDao())
        model.submitRefundChoice(RefundType.ORIGINAL_PAYMENT)
        // The value inside refundResult stays null until the refund call has returned, so the test
        // idles until it is set.
        idleUntil { model.refundResult.value.value != null }
        assertEquals(RefundOutcome.REFUNDED_MONEY_RETURNED, model.refundResult.value.value!!.first)
    }

    /** Reserves a bag of the first nearby item through the API and marks it paid (the test's own call). */
    private fun paidOrder(app: SignedInApp): Order = runBlocking {
        // getOrThrow fails the test on an error response, and first() takes whichever item the
        // list returns first.
        val api = app.component.apiServiceProvider.get() as ApiService
        val items = api.listItems(ListItemRequest.Builder().setUserId(app.users.getUser().userId!!)
            .setLocation(LatLngInfo(51.5136, -0.1365)).build()).getOrThrow().items
        // CreateOrderRequest(1) reserves one bag. markPaid then records the order as paid on the
        // backend, so support treats it as a paid order.
        val order = api.createOrder(items.first().information.itemId!!, CreateOrderRequest(1)).getOrThrow().order!!
        backend.markPaid(order.orderId!!)
        order
    }
}
