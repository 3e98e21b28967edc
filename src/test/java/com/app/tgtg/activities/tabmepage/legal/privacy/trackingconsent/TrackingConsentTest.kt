package com.app.tgtg.activities.tabmepage.legal.privacy.trackingconsent

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import app.consent.state.ConsentRepository
import app.databinding.TrackingConsentBinding
import app.databinding.TrackingConsentBinding2
import app.di.ApplicationComponent
import app.menu.MePageFragment
import app.ui.Destination
import app.ui.base2.CookiesDetailDialogFragment
import app.ui.base2.TrackingConsentDialogFragment
import com.app.tgtg.MainApplication
import com.app.tgtg.R
import com.app.tgtg.SignedInApp
import com.app.tgtg.activities.login.LoginActivity
import com.app.tgtg.activities.login.email.EmailAccessActivity
import com.app.tgtg.activities.main.MainActivity
import com.app.tgtg.activities.tabmepage.legal.LegalActivity
import com.app.tgtg.idleUntil
import com.app.tgtg.launcherActivity
import com.app.tgtg.shownTab
import com.app.tgtg.startMainApplication
import com.app.tgtg.startedActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import stubs.backend.BackendStandIn
import tracking.EventParam
import tracking.EventTrackingManager
import trackers.TrackingSink

/**
 * The tracking consent: the dialog a new install answers before the log-in goes on, and the
 * consent screens of the me page (Legal, Tracking), their texts from the consent model.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
// A device in Britain: tracking is off until the user consents (in the US it is on until refused).
@Config(qualifiers = "en-rGB")
class TrackingConsentTest {
    private val backend = BackendStandIn().start()

    @After
    fun stop() = backend.stop()

    private fun component(app: MainApplication) = app.generatedComponent() as ApplicationComponent

    private fun consent(app: MainApplication) = component(app).consentRepositoryProvider.get() as ConsentRepository

    private fun sinks(app: MainApplication) = (component(app).eventTrackingManagerProvider.get() as EventTrackingManager).attributeContext

    /** The opt-in answers [sink] recorded (an answer given while tracking is off is not). */
    private fun optIns(sink: TrackingSink) = sink.events.mapNotNull { it.params[EventParam.OPT_IN.key] }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** A new install from the launcher: the log-in screen, where "Continue with e-mail" asks first. */
    private fun consentDialogOfANewInstall(): Pair<LoginActivity, TrackingConsentDialogFragment> {
        val login = startedActivity<LoginActivity>(launcherActivity(startMainApplication(backend)), LoginActivity::class.java.name)
        login.findViewById<View>(R.id.btnEmail).performClick()
        idleUntil("the consent dialog") { login.supportFragmentManager.findFragmentByTag("TRACKING_CONSENT")?.view != null }
        return login to login.supportFragmentManager.findFragmentByTag("TRACKING_CONSENT") as TrackingConsentDialogFragment
    }

    /** The e-mail screens [login] started, once the dialog is gone. */
    private fun emailScreensStarted(login: LoginActivity): Int {
        idleUntil("the dialog to close") { login.supportFragmentManager.findFragmentByTag("TRACKING_CONSENT") == null }
        var count = 0
        while (true) {
            val next = shadowOf(login).nextStartedActivity ?: return count
            if (next.component?.className == EmailAccessActivity::class.java.name) count++
        }
    }

    @Test
    fun aNewInstallAnswersTheDialogAndGoesOnToTheEmailScreen() {
        val (login, dialog) = consentDialogOfANewInstall()
        val app = login.application as MainApplication
        // The marketing category's cookie detail lists what the consent model says.
        dialog.requireView().findViewById<View>(R.id.tvMarketingReadMore).performClick()
        idleUntil("the cookie detail") { dialog.childFragmentManager.findFragmentByTag("COOKIES_DETAIL")?.view != null }
        val detail = dialog.childFragmentManager.findFragmentByTag("COOKIES_DETAIL") as CookiesDetailDialogFragment
        val marketing = CookieDetailsData.getManageCookiesCategory(login)
        val shown = texts(detail.requireView())
        assertTrue(shown.contains(login.getString(marketing.title)))
        marketing.descriptions.first().bulletPoints!!.forEach { assertTrue(shown.contains(login.getString(it))) }
        detail.requireView().findViewById<View>(R.id.btnBack).performClick()

        dialog.requireView().findViewById<View>(R.id.btnAcceptAll).performClick()
        assertEquals(1, emailScreensStarted(login))
        assertTrue(consent(app).isTrackingEnabled())
        sinks(app).forEach { assertEquals(listOf("Everything"), optIns(it)) }

        // Answered: the next tap goes straight on to the e-mail screen.
        login.findViewById<View>(R.id.btnEmail).performClick()
        val email = startedActivity<EmailAccessActivity>(login, EmailAccessActivity::class.java.name)
        assertTrue(email.binding!!.emailInput.isShown)
        assertNull(login.supportFragmentManager.findFragmentByTag("TRACKING_CONSENT"))
    }

    @Test
    fun theDialogKeepsTheSwitchedCategoryOrTheRefusal() {
        val (login, dialog) = consentDialogOfANewInstall()
        val app = login.application as MainApplication
        // Marketing switched on, then "Allow selection": the selection is what is stored.
        DataBindingUtil.getBinding<TrackingConsentBinding2>(dialog.requireView())!!.toggle.performClick()
        dialog.requireView().findViewById<View>(R.id.btnAllowSelection).performClick()
        assertEquals(1, emailScreensStarted(login))
        assertTrue(consent(app).isTrackingEnabled())
        sinks(app).forEach { assertEquals(listOf("Necessary"), optIns(it)) }
    }

    @Test
    fun closingTheDialogRefusesTrackingAndStillGoesOn() {
        val (login, dialog) = consentDialogOfANewInstall()
        val app = login.application as MainApplication
        dialog.requireView().findViewById<View>(R.id.ivClose).performClick()
        assertEquals(1, emailScreensStarted(login))
        assertFalse(consent(app).isTrackingEnabled())
        sinks(app).forEach { assertEquals(emptyList<Any>(), optIns(it)) }
    }

    /** Legal, then Tracking, from the me page of the main screen the launcher opened. */
    private fun consentSettings(main: MainActivity): TrackingConsentActivity {
        main.binding!!.bottomNavigationBar.findViewById<View>(R.id.item_more).performClick()
        main.shownTab<MePageFragment>(Destination.MORE).binding.miLegal.performClick()
        val legal = startedActivity<LegalActivity>(main, LegalActivity::class.java.name)
        legal.findViewById<View>(R.id.itemTrackingConsent).performClick()
        return startedActivity(legal, TrackingConsentActivity::class.java.name)
    }

    private fun binding(screen: Activity) =
        DataBindingUtil.getBinding<TrackingConsentBinding>(screen.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))!!

    @Test
    fun theConsentScreensShowTheModelAndKeepTheAnswer() {
        val signedIn = SignedInApp(backend)
        val main = signedIn.launch() as MainActivity
        var screen = consentSettings(main)
        val shown = texts(screen.findViewById(android.R.id.content))
        for (category in listOf(CookieDetailsData.getCookieDetailsCategory(screen), CookieDetailsData.getManageCookiesCategory(screen))) {
            assertTrue(shown.contains(screen.getString(category.title)))
            assertTrue(shown.contains(screen.getString(category.header)))
        }
        // The necessary category stays on; marketing shows the stored answer (off before any) and
        // keeps each switch.
        val necessary = screen.findViewById<View>(R.id.technicallyNecessarySwitch) as android.widget.Switch
        assertTrue(necessary.isChecked && !necessary.isEnabled)
        assertFalse(binding(screen).optionalCookiesSwitch.isChecked)
        for (expected in listOf(true, false)) {
            binding(screen).optionalCookiesSwitch.performClick()
            binding(screen).backButton.performClick()
            assertTrue(screen.isFinishing)
            screen = consentSettings(main)
            assertEquals(expected, binding(screen).optionalCookiesSwitch.isChecked)
            assertEquals(expected, consent(signedIn.app).isTrackingEnabled())
        }
        // The sinks follow each switch: the opt-in reaches them, the opt-out is not sent.
        signedIn.tracking.attributeContext.forEach { assertEquals(listOf(true), optIns(it)) }

        // The marketing category's detail screen: the model's texts, no placeholders.
        binding(screen).readMoreText.performClick()
        val detail = startedActivity<TrackingConsentDetailActivity>(screen, TrackingConsentDetailActivity::class.java.name)
        val listed = texts(detail.findViewById(android.R.id.content))
        val marketing = CookieDetailsData.getManageCookiesCategory(detail)
        assertTrue(listed.contains(detail.getString(marketing.title)))
        marketing.descriptions.first().bulletPoints!!.forEach { assertTrue(listed.contains(detail.getString(it))) }
        assertFalse(listed.contains("Bullet point") || listed.contains("Body"))
    }
}
