package com.app.tgtg

import androidx.lifecycle.LiveData
import api.ApiService
import app.consent.state.AuthDataRepository
import app.di.ApplicationComponent
import app.repository.AuthRepository
import app.repository.UserRepository
import com.app.tgtg.model.remote.item.LatLngInfo
import com.app.tgtg.model.remote.item.requests.ListItemRequest
import com.app.tgtg.model.remote.order.request.CreateOrderRequest
import com.app.tgtg.model.remote.user.requests.AuthByRequestPinRequest
import com.app.tgtg.model.remote.user.requests.EmailAuthenticateRequest
import com.app.tgtg.model.remote.user.requests.RedeemOrderRequest
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.robolectric.shadows.ShadowLooper
import stubs.backend.BackendStandIn
import tracking.EventTrackingManager

/**
 * The program started against the stand-in (MainApplication from the manifest, its singleton
 * component) with [email] signed in by e-mail and PIN, as the login screens do it; the
 * singletons the view models get from SwitchingProvider2 are read from the component.
 */
internal class SignedInApp(val backend: BackendStandIn, email: String) {
    val app = startMainApplication(backend)
    val component = app.appComponent as ApplicationComponent
    val api = component.apiServiceProvider.get() as ApiService
    val users = component.userRepositoryProvider.get() as UserRepository
    val tracking = component.eventTrackingManagerProvider.get() as EventTrackingManager

    init {
        val auth = component.authRepositoryProvider.get() as AuthRepository
        val tokens = component.tokenManagerProvider.get() as AuthDataRepository
        runBlocking {
            backend.addUser(email)
            val pollingId = auth.loginWithEmail(EmailAuthenticateRequest(email = email)).getOrThrow().pollingId
            auth.authByPin(AuthByRequestPinRequest(email = email, pollingId = pollingId, pin = backend.lastPin(email)))
            repeat(100) { if (!tokens.isLoggedIn) Thread.sleep(20) }
            assertTrue(tokens.isLoggedIn)
            users.fetchUserData().getOrThrow()
        }
    }

    /** Buys [count] of the first item on sale now (paid through the stand-in's hook) and collects it. */
    fun collectABag(count: Int = 1) = runBlocking {
        val item = api.listItems(ListItemRequest(origin = LatLngInfo(51.5136, -0.1365), radius = 5.0)).getOrThrow().items
            .first { it.itemsAvailable >= count && it.information.name == "Bread & pastries" }
        val order = api.createOrder(item.information.itemId, CreateOrderRequest(count)).getOrThrow().order!!
        backend.markPaid(order.orderId!!)
        api.redeemOrder(order.orderId!!, RedeemOrderRequest(null)).getOrThrow()
    }
}

/** Runs the main looper (where viewModelScope resumes) until [data] holds a value. */
internal fun <T> awaitValue(data: LiveData<T>): T {
    val deadline = System.currentTimeMillis() + 10_000
    while (data.value == null && System.currentTimeMillis() < deadline) {
        ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS)
        Thread.sleep(10)
    }
    return data.value!!
}
