package com.app.tgtg.activities.main

import app.consent.state.AppSettings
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
 * do; returns the app's singleton component.
 */
internal fun signedInApp(backend: BackendStandIn, email: String = "dee@example.com"): ApplicationComponent = runBlocking {
    val component = startMainApplication(backend).generatedComponent() as ApplicationComponent
    val auth = component.authRepositoryProvider.get() as AuthRepository
    backend.addUser(email)
    val pollingId = auth.loginWithEmail(EmailAuthenticateRequest(email = email)).getOrThrow().pollingId
    auth.authByPin(AuthByRequestPinRequest(email = email, pollingId = pollingId, pin = backend.lastPin(email)))
    val tokens = component.tokenManagerProvider.get() as AuthDataRepository
    repeat(100) { if (!tokens.isLoggedIn) Thread.sleep(20) }
    (component.userRepositoryProvider.get() as UserRepository).fetchUserData().getOrThrow()
    component
}

/** Soho, within one kilometre, as the location picker saves a selected place. */
internal fun selectSoho() {
    AppSettings.setLocation("Selected location")
    AppSettings.saveCurrentLocation(51.5136, -0.1365)
    AppSettings.setRadius(1.0)
}

/** Runs the main looper until [done] holds (work on other threads posts back to it), 10 s at most. */
internal fun idleUntil(done: () -> Boolean) {
    val deadline = System.currentTimeMillis() + 10_000
    while (!done() && System.currentTimeMillis() < deadline) {
        ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
        Thread.sleep(20)
    }
    ShadowLooper.idleMainLooper()
}
