package com.app.tgtg.activities.tabmepage.legal

import android.view.View
import com.app.tgtg.R
import com.app.tgtg.SignedInApp
import com.app.tgtg.activities.login.LoginActivity
import com.app.tgtg.activities.main.MainActivity
import com.app.tgtg.activities.tabmepage.legal.privacy.privacyaction.PrivacyActionActivity
import com.app.tgtg.idleUntil
import com.app.tgtg.model.remote.user.requests.EmailAuthenticateRequest
import com.app.tgtg.startedActivity
import com.app.tgtg.startedIntent
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import stubs.backend.BackendStandIn

/**
 * The privacy requests from the legal pages (me page, legal): a copy of the user's data by
 * mail, and the deletion of the account, each confirmed in its popup.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class PrivacyActionTest {
    private val backend = BackendStandIn().start()

    @After
    fun stop() = backend.stop()

    /** The legal pages, from the me page of the launched app. */
    private fun legalPages(app: SignedInApp): LegalActivity {
        val (main, page) = app.openMePage()
        page.binding.miLegal.performClick()
        return startedActivity(main, LegalActivity::class.java.name)
    }

    /** Confirms the popup the privacy action shows. */
    private fun confirm() {
        val shell = shadowOf(RuntimeEnvironment.getApplication())
        idleUntil("the popup") { shell.latestPopupWindow?.isShowing == true }
        shell.latestPopupWindow.contentView.findViewById<View>(R.id.btnPositive).performClick()
    }

    @Test
    fun aDataRequestMailsTheUserTheirData() {
        val legal = legalPages(SignedInApp(backend, "dan@example.com"))
        legal.findViewById<View>(R.id.itemRequestData).performClick()
        val request = startedActivity<PrivacyActionActivity>(legal, PrivacyActionActivity::class.java.name)
        request.binding.btnAction.performClick()
        confirm()
        idleUntil("the request") { request.isFinishing }
        assertTrue(backend.mailSubjects("dan@example.com").last().startsWith("Your data"))
    }

    @Test
    fun deletingTheAccountLogsOutForGood() {
        val app = SignedInApp(backend, "eve@example.com")
        val legal = legalPages(app)
        legal.findViewById<View>(R.id.itemDeleteAccount).performClick()
        val deletion = startedActivity<PrivacyActionActivity>(legal, PrivacyActionActivity::class.java.name)
        assertEquals(deletion.getString(R.string.privacy_delete_account_title), deletion.binding.tvTitle.text.toString())
        deletion.binding.btnAction.performClick()
        confirm()

        val login = startedIntent(deletion, LoginActivity::class.java.name)
        assertTrue(login.getBooleanExtra("deleted", false))
        assertFalse(app.tokens.isLoggedIn)
        // The server no longer knows the address: logging in with it asks for a new account.
        assertEquals("TERMS", runBlocking { app.auth.loginWithEmail(EmailAuthenticateRequest(email = "eve@example.com")).getOrThrow().state })
    }
}
