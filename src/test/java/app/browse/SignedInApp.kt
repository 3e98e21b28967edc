package app.browse

import android.os.Looper
import app.consent.state.AppSettings
import app.consent.state.AuthDataRepository
import app.di.ApplicationComponent
import app.repository.AuthRepository
import app.repository.UserRepository
import com.app.tgtg.model.remote.user.requests.AuthByRequestPinRequest
import com.app.tgtg.model.remote.user.requests.EmailAuthenticateRequest
import com.app.tgtg.startMainApplication
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendStandIn

/**
 * The started app with [email] signed in by e-mail and pin against the stand-in, and Soho chosen
 * as the selected place within [radiusKm], as the location picker saves it.
 */
internal fun signedInComponent(backend: BackendStandIn, email: String, radiusKm: Double = 1.0): ApplicationComponent = runBlocking {
    val component = startMainApplication(backend).generatedComponent() as ApplicationComponent
    val auth = component.authRepositoryProvider.get() as AuthRepository
    backend.addUser(email)
    val pollingId = auth.loginWithEmail(EmailAuthenticateRequest(email = email)).getOrThrow().pollingId
    auth.authByPin(AuthByRequestPinRequest(email = email, pollingId = pollingId, pin = backend.lastPin(email)))
    val tokens = component.tokenManagerProvider.get() as AuthDataRepository
    repeat(100) { if (!tokens.isLoggedIn) Thread.sleep(20) }
    assertTrue(tokens.isLoggedIn)
    (component.userRepositoryProvider.get() as UserRepository).fetchUserData().getOrThrow()
    AppSettings.setLocation("Selected location")
    AppSettings.saveCurrentLocation(51.5136, -0.1365)
    AppSettings.setRadius(radiusKm)
    component
}

/** Runs the main looper (where view models resume) until [done] holds, for at most ten seconds. */
internal fun idleMainUntil(done: () -> Boolean) {
    val deadline = System.currentTimeMillis() + 10_000
    while (!done() && System.currentTimeMillis() < deadline) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(20)
    }
    assertTrue(done())
}
