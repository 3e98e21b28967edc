package com.app.tgtg.activities.tabmepage.legal

import androidx.lifecycle.SavedStateHandle
import app.consent.state.AuthDataRepository
import app.di.ApplicationComponent
import app.evdebex.FavouriteWidgetRepository
import app.privacy.DeleteAccountCoroutine
import app.repository.AuthRepository
import app.repository.UserRepository
import com.app.tgtg.MainApplication
import com.app.tgtg.activities.tabmepage.legal.privacy.privacyaction.PrivacyActionViewModel
import com.app.tgtg.model.remote.user.requests.EmailAuthenticateRequest
import com.app.tgtg.signIn
import com.app.tgtg.startMainApplication
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowLooper
import stubs.backend.BackendStandIn

/**
 * J53: the privacy requests, the view model built as app/di's SwitchingProvider2 builds it (id 43),
 * in the started app against the back-end stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class PrivacyActionTest {
    private val backend = BackendStandIn().start()

    @After
    fun stop() = backend.stop()

    private fun viewModel(app: MainApplication, action: String): PrivacyActionViewModel {
        val component = app.generatedComponent() as ApplicationComponent
        return PrivacyActionViewModel(
            savedStateHandle = SavedStateHandle(mapOf("ACTION" to action)),
            repository = component.userRepositoryProvider.get() as UserRepository,
            favouriteWidgetRepository = component.favouriteWidgetRepositoryProvider.get() as FavouriteWidgetRepository
        )
    }

    @Test
    fun aDataRequestMailsTheUserTheirData() {
        val app = startMainApplication(backend)
        signIn(app, backend, "dan@example.com")
        val viewModel = viewModel(app, "SEND_DATA")
        viewModel.exportUserData(app)
        val deadline = System.currentTimeMillis() + 10_000
        while (viewModel.successLiveData.value == null && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
        assertNotNull(viewModel.successLiveData.value)
        assertTrue(backend.mailSubjects("dan@example.com").last().startsWith("Your data"))
    }

    @Test
    fun deletingTheAccountSignsTheUserOutForGood() {
        val app = startMainApplication(backend)
        signIn(app, backend, "eve@example.com")
        val viewModel = viewModel(app, "DELETE_ACCOUNT")
        runBlocking { DeleteAccountCoroutine(app, viewModel).deleteAccount() }
        ShadowLooper.idleMainLooper()
        assertNotNull(viewModel.callStatus.value)
        val component = app.generatedComponent() as ApplicationComponent
        assertFalse((component.tokenManagerProvider.get() as AuthDataRepository).isLoggedIn)
        // The server no longer knows the address: logging in with it asks for a new account.
        val auth = component.authRepositoryProvider.get() as AuthRepository
        assertEquals("TERMS", runBlocking { auth.loginWithEmail(EmailAuthenticateRequest(email = "eve@example.com")).getOrThrow().state })
    }
}
