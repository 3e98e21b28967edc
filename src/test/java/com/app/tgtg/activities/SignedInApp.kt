package com.app.tgtg.activities

import app.consent.state.AuthDataRepository
import app.di.ApplicationComponent
import app.repository.AuthRepository
import app.repository.UserRepository
import com.app.tgtg.model.remote.user.requests.AuthByRequestPinRequest
import com.app.tgtg.model.remote.user.requests.EmailAuthenticateRequest
import com.app.tgtg.startMainApplication
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import org.robolectric.shadows.ShadowLooper
import stubs.backend.BackendStandIn

/**
 * Starts the app against [backend] and signs [email] in by e-mail and PIN, as the login screens
 * do; returns the singleton component the screens' view models are built from. The test class
 * must load the application lazily.
 */
internal fun signedInApp(backend: BackendStandIn, email: String): ApplicationComponent = runBlocking {
    val component = startMainApplication(backend).generatedComponent() as ApplicationComponent
    val auth = component.authRepositoryProvider.get() as AuthRepository
    backend.addUser(email)
    val pollingId = auth.loginWithEmail(EmailAuthenticateRequest(email = email)).getOrThrow().pollingId
    auth.authByPin(AuthByRequestPinRequest(email = email, pollingId = pollingId, pin = backend.lastPin(email)))
    val tokens = component.tokenManagerProvider.get() as AuthDataRepository
    repeat(100) { if (!tokens.isLoggedIn) Thread.sleep(20) }
    check(tokens.isLoggedIn) { "$email was not signed in" }
    (component.userRepositoryProvider.get() as UserRepository).fetchUserData().getOrThrow()
    component
}

/**
 * Runs the main looper (view model coroutines, their delays on the looper's clock) until
 * [condition] holds; the stand-in answers on its own threads meanwhile.
 */
internal fun idleUntil(what: String, seconds: Long = 10, condition: () -> Boolean) {
    val deadline = System.currentTimeMillis() + seconds * 1000
    while (!condition()) {
        check(System.currentTimeMillis() < deadline) { "gave up waiting: $what" }
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS)
        Thread.sleep(10)
    }
}
