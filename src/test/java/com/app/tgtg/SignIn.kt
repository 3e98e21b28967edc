package com.app.tgtg

import app.consent.state.AuthDataRepository
import app.di.ApplicationComponent
import app.repository.AuthRepository
import app.repository.StartupManager
import com.app.tgtg.model.remote.user.requests.AuthByRequestPinRequest
import com.app.tgtg.model.remote.user.requests.EmailAuthenticateRequest
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import stubs.backend.BackendStandIn

/**
 * Signs [email] in through the app's own repositories (the PIN of the stand-in's login mail) and
 * loads the start-up data, as the e-mail log-in does.
 */
internal fun signIn(app: MainApplication, backend: BackendStandIn, email: String) = runBlocking {
    val component = app.generatedComponent() as ApplicationComponent
    val auth = component.authRepositoryProvider.get() as AuthRepository
    backend.addUser(email)
    val pollingId = auth.loginWithEmail(EmailAuthenticateRequest(email = email)).getOrThrow().pollingId
    auth.authByPin(AuthByRequestPinRequest(email = email, pollingId = pollingId, pin = backend.lastPin(email)))
    val tokens = component.tokenManagerProvider.get() as AuthDataRepository
    assertTrue(tokens.isLoggedIn)
    assertTrue((component.coreRepositoryProvider.get() as StartupManager).refreshStartupWithNotifications())
}
