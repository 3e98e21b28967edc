package com.app.tgtg.activities.tabmepage.settings

import android.os.Looper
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
 * The program's start against the back-end stand-in, for the view model tests of the settings and
 * support screens: the singleton component the application built, and a user signed in by e-mail
 * and PIN through the app's own AuthRepository.
 */
internal class SignedInApp(val backend: BackendStandIn, email: String) {
    val component = startMainApplication(backend).appComponent as ApplicationComponent
    val users = component.userRepositoryProvider.get() as UserRepository
    val auth = component.authRepositoryProvider.get() as AuthRepository
    val tokens = component.tokenManagerProvider.get() as AuthDataRepository

    init {
        runBlocking {
            backend.addUser(email)
            val pollingId = auth.loginWithEmail(EmailAuthenticateRequest(email = email)).getOrThrow().pollingId
            auth.authByPin(AuthByRequestPinRequest(email = email, pollingId = pollingId, pin = backend.lastPin(email)))
            // The tokens are saved in the background; a read racing the first write of the token
            // store can fail, and is simply tried again.
            awaitUntil { runCatching { tokens.isLoggedIn }.getOrDefault(false) }
            users.fetchUserData().getOrThrow()
        }
    }

    inline fun <reified T> get(provider: dagger.internal.Provider<*>): T = provider.get() as T
}

/** Runs the main looper (where view models launch their work) until [done] holds, or fails after 10 s. */
internal fun awaitUntil(done: () -> Boolean) {
    val deadline = System.currentTimeMillis() + 10_000
    while (!done() && System.currentTimeMillis() < deadline) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(20)
    }
    assertTrue("condition not reached", done())
}
