package app.order

import api.ApiService
import app.consent.state.AuthDataRepository
import app.di.ApplicationComponent
import app.order.coroutines.OrderRepository
import app.repository.AuthRepository
import app.repository.UserRepository
import app.ui.FeatureVariantProvider
import com.app.tgtg.model.remote.Order
import com.app.tgtg.model.remote.order.request.CreateOrderRequest
import com.app.tgtg.model.remote.user.requests.AuthByRequestPinRequest
import com.app.tgtg.model.remote.user.requests.EmailAuthenticateRequest
import com.app.tgtg.startMainApplication
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import stubs.backend.BackendStandIn
import tracking.EventTrackingManager

/**
 * The program started against the stand-in (MainApplication from the manifest, its singleton
 * component) with a user logged in by e-mail and PIN; the repositories are the component's, the
 * ones SwitchingProvider2 hands to the view models.
 */
internal class SignedInApp(val backend: BackendStandIn, val email: String) {
    val app = startMainApplication(backend)
    val component = app.appComponent as ApplicationComponent
    val api = component.apiServiceProvider.get() as ApiService
    val orders = component.logoutServiceProvider.get() as OrderRepository
    val users = component.userRepositoryProvider.get() as UserRepository
    val tracking = component.eventTrackingManagerProvider.get() as EventTrackingManager
    val features = FeatureVariantProvider(users)

    init {
        runBlocking {
            backend.addUser(email)
            val auth = component.authRepositoryProvider.get() as AuthRepository
            val tokens = component.tokenManagerProvider.get() as AuthDataRepository
            val pollingId = auth.loginWithEmail(EmailAuthenticateRequest(email = email)).getOrThrow().pollingId
            auth.authByPin(AuthByRequestPinRequest(email = email, pollingId = pollingId, pin = backend.lastPin(email)))
            repeat(100) { if (!tokens.isLoggedIn) Thread.sleep(20) }
            assertTrue(tokens.isLoggedIn)
            users.fetchUserData().getOrThrow()
        }
    }

    /** Reserves [count] of the seeded item [itemName] (the checkout's request) and pays for it. */
    fun paidOrder(itemName: String, count: Int = 1): Order = runBlocking {
        val order = api.createOrder(backend.itemId(itemName), CreateOrderRequest(count)).getOrThrow().order!!
        backend.markPaid(order.orderId!!)
        order
    }

    /** Waits up to five seconds for [done]. */
    fun await(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 5_000
        while (!done() && System.currentTimeMillis() < deadline) Thread.sleep(20)
    }
}
