package com.app.tgtg.activities.checkout

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import api.ApiService
import app.checkout.adyen.OrderPaymentRepository
import app.checkout.adyen.PaymentProviderAndOperations
import app.checkout.adyen.Success
import app.di.ApplicationComponent
import app.repository.UserRepository
import app.ui.KeystoreCipher
import com.app.tgtg.activities.checkout.viewmodels.EmbeddedCheckoutViewModel
import com.app.tgtg.activities.checkout.viewmodels.PaymentViewModel
import com.app.tgtg.idleUntil
import com.app.tgtg.signedInApp
import com.app.tgtg.model.remote.item.requests.ItemRequest
import com.app.tgtg.model.remote.order.AbortState
import com.app.tgtg.model.remote.order.AuthorizationPayload
import com.app.tgtg.model.remote.order.OrderInfo
import com.app.tgtg.model.remote.payment.PaymentType
import com.app.tgtg.model.remote.payment.response.PaymentMethodsState
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowLooper
import stubs.backend.BackendStandIn
import tracking.EventTrackingManager

/**
 * J20: reserving a bag and paying for it, with the checkout and payment view models built as
 * SwitchingProvider2 builds them (ids 15 and 40), against the back-end stand-in. The Adyen
 * stand-in never pays: the order stays unpaid until the test marks it paid.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ReserveAndPayTest {
    private val backend = BackendStandIn().start()
    private lateinit var component: ApplicationComponent

    @Before
    fun signIn() {
        AndroidKeyStoreForTests.install()
        component = signedInApp(backend, "pat@example.com")
    }

    @After
    fun stop() = backend.stop()

    private val api get() = component.apiServiceProvider.get() as ApiService
    private val users get() = component.userRepositoryProvider.get() as UserRepository
    private val tracking get() = component.eventTrackingManagerProvider.get() as EventTrackingManager

    private fun orderPaymentRepository() =
        OrderPaymentRepository(ApplicationComponent.getReceiptDao(component), api, users)

    /** The checkout sheet of the bakery's bag (4 in stock, 3.50 each), methods loaded. */
    private fun checkout(): EmbeddedCheckoutViewModel {
        val item = runBlocking { api.getItem("1002", ItemRequest(users.getUser().userId)).getOrThrow() }
        val checkout = EmbeddedCheckoutViewModel(SavedStateHandle(mapOf("item" to item)), users, tracking, orderPaymentRepository())
        runBlocking { checkout.loadPaymentMethods() }
        assertEquals(PaymentMethodsState.SUCCESS, checkout.appStateEvent.value)
        return checkout
    }

    private fun payment() = PaymentViewModel(
        RuntimeEnvironment.getApplication() as Application, SavedStateHandle(), orderPaymentRepository(), KeystoreCipher(), tracking
    )

    private fun cardPayload() = AuthorizationPayload(
        paymentType = PaymentType.CREDITCARD.name, payloadType = "adyenAuthorizationPayload",
        payload = """{"type":"scheme","encryptedCardNumber":"test"}"""
    )

    @Test
    fun aReservedBagIsPaidOnlyOnceThePaymentIsMarkedPaid() {
        val checkout = checkout()
        assertEquals(700, checkout.getPriceSpecification(2)!!.total!!.minorUnits)
        val card = checkout.getPaymentMethodList()!!.first { it.paymentType == PaymentType.CREDITCARD }
        checkout.setStep(2)
        checkout.setDefaultPaymentMethod(card)

        checkout.setDefaultFlag(true)
        idleUntil("the reservation") { checkout.orderEvent.value != null }
        assertEquals(true, checkout.orderEvent.value)
        val orderId = checkout.getOrderId()!!
        assertEquals(2, backend.stock("1002"))

        val payment = payment()
        payment.startAuthorization(cardPayload(), card, "device-data", 700, orderId)
        idleUntil("the payment") { payment.currentPaymentId() != null }
        // The stand-in answers unpaid: however long the screen waits, nothing is paid.
        repeat(20) {
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
            Thread.sleep(20)
        }
        assertNull(payment.paymentEvents.value)
        assertEquals(OrderInfo.OrderInfoState.RESERVED, runBlocking { api.getOrderStatus(orderId).getOrThrow().state })

        backend.markPaid(orderId)
        idleUntil("the paid order") { payment.paymentEvents.value != null }
        assertEquals(orderId, (payment.paymentEvents.value as Success).orderId)
    }

    @Test
    fun anUnpaidReservationTimesOutAndIsGivenUp() {
        val checkout = checkout()
        val card = checkout.getPaymentMethodList()!!.first { it.paymentType == PaymentType.CREDITCARD }
        checkout.setDefaultFlag(false)
        idleUntil("the reservation") { checkout.orderEvent.value != null }
        assertEquals(false, checkout.orderEvent.value)
        val orderId = checkout.getOrderId()!!
        assertEquals(3, backend.stock("1002"))

        val payment = payment()
        payment.pollingTimeoutMillis = 300
        payment.startAuthorization(cardPayload(), card, "device-data", 350, orderId)
        idleUntil("the time-out") { payment.paymentEvents.value != null }
        assertSame(PaymentProviderAndOperations.Fail.TimeOut, payment.paymentEvents.value)

        // Leaving the payment gives the reservation up: the bag is on sale again.
        checkout.loadOrder()
        idleUntil("the abort") { checkout.checkoutStateEvent.value != null }
        assertEquals(AbortState.SUCCESS, checkout.checkoutStateEvent.value)
        assertNull(checkout.getOrderId())
        assertEquals(4, backend.stock("1002"))
        assertEquals(OrderInfo.OrderInfoState.USER_ABORTED, runBlocking { api.getOrderStatus(orderId).getOrThrow().state })
    }
}
