/*
 * Runs the app's entry flows under Robolectric against a BackendStandIn server: the launcher's
 * splash, e-mail and PIN log-in, sign-up with terms, opt-ins and location, deep links, push taps,
 * legal pages and a session ended by the server. Screens are built either directly with
 * Robolectric.buildActivity from the intent the previous screen started, or by following
 * startedActivity from the launcher. nextScreen polls the started-activity queue while idling the
 * main looper, because most steps go through background network calls. Sign-up tests share
 * firstRunToTheTerms and signUpToTheOptIn, so one long path feeds several checks.
 */
package com.app.tgtg.activities.login

import android.app.Activity
import android.app.NotificationManager
import android.content.Intent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.CheckBox
import android.widget.ListView
import androidx.viewpager2.widget.ViewPager2
import app.consent.state.AppSettings
import app.consent.state.AuthDataRepository
import app.deeplinks.DeepLinkPayload
import app.di.ApplicationComponent
import app.location.LocationPickerFragment
import app.talvonex.OptInContext
import com.app.tgtg.R
import com.app.tgtg.SignedInApp
import com.app.tgtg.activities.deeplink.DeepLinkActivity
import com.app.tgtg.activities.locationpicker.LocationPickerActivity
import com.app.tgtg.activities.login.email.EmailAccessActivity
import com.app.tgtg.activities.login.email.EmailCodeAccessActivity
import com.app.tgtg.activities.login.onboarding.OnboardingActivity
import com.app.tgtg.activities.login.optin.OptInActivity
import com.app.tgtg.activities.login.terms.TermsAccessActivity
import com.app.tgtg.activities.tabmepage.legal.LegalActivity
import com.app.tgtg.idleUntil
import com.app.tgtg.launcherActivity
import com.app.tgtg.signIn
import com.app.tgtg.startMainApplication
import com.app.tgtg.startedActivity
import com.app.tgtg.startedIntent
import com.google.android.material.textfield.TextInputEditText
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import java.util.concurrent.TimeUnit
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import stubs.backend.BackendStandIn

/**
 * The launcher, deep links, onboarding, log-in and push notifications through the program's start:
 * MainApplication from the manifest, the screens built by Robolectric, against the back-end
 * stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class LoginFlowTest {
    private val backend = BackendStandIn().start()

    @After
    fun stop() = backend.stop()

    /** Runs the main looper until [started] names the next screen, then returns its intent. */
    private fun nextScreen(activity: Activity, name: String): Intent {
        // The wait is bounded by wall-clock time: ten seconds, polled every 20 ms.
        val deadline = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < deadline) {
            // Idling the main looper runs the work that background calls have posted back to it.
            ShadowLooper.idleMainLooper()
            // Only the head of the queue is peeked; if a different screen sits at the head, it
            // stays there and the loop runs to the deadline.
            val next = shadowOf(activity).peekNextStartedActivity()
            // nextStartedActivity consumes the matched intent, so a later call waits for a newer
            // start.
            if (next?.component?.className == name) return shadowOf(activity).nextStartedActivity
            // The pause gives network threads time to answer before the next idle.
            Thread.sleep(20)
        }
        // On timeout, the failure names the screen that never started.
        throw AssertionError("$name was not started")
    }

    @Test
    fun aSignedOutStartReachesLogIn() {
        startMainApplication(backend)
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // With no one signed in, the splash is expected to go straight on to LoginActivity.
        nextScreen(splash, LoginActivity::class.java.name)
    }

    @Test
    fun anEmailAndPinLogInStoresTokensAndStartsMain() {
        val app = startMainApplication(backend)
        // The user is added before Continue, so this known e-mail leads to the code screen;
        // firstRunToTheTerms uses an unknown one, which leads to the terms instead.
        backend.addUser("liv@example.com")
        val emailScreen = Robolectric.buildActivity(EmailAccessActivity::class.java).setup().get()
        emailScreen.binding!!.emailInput.setText("liv@example.com")
        emailScreen.binding!!.btnContinue.performClick()
        // The returned intent is reused to build the code screen, so the e-mail extra reaches it.
        val codeIntent = nextScreen(emailScreen, EmailCodeAccessActivity::class.java.name)
        assertEquals("liv@example.com", codeIntent.getStringExtra("email"))

        val codeScreen = Robolectric.buildActivity(EmailCodeAccessActivity::class.java, codeIntent).setup().get()
        (codeScreen.binding!!.inputField as TextInputEditText).setText(backend.lastPin("liv@example.com"))
        nextScreen(codeScreen, "com.app.tgtg.activities.main.MainActivity")
        // The token store is fetched from the application's generated component to check that the
        // log-in was saved.
        val tokens = (app.generatedComponent() as ApplicationComponent).tokenManagerProvider.get() as AuthDataRepository
        assertTrue(tokens.isLoggedIn)
    }

    @Test
    fun anEmptyEmailIsRefusedOnTheScreen() {
        startMainApplication(backend)
        val emailScreen = Robolectric.buildActivity(EmailAccessActivity::class.java).setup().get()
        // Continue with an untouched input field shows the error and starts nothing.
        emailScreen.binding!!.btnContinue.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(View.VISIBLE, emailScreen.binding!!.tvEmailError.visibility)
        assertNull(shadowOf(emailScreen).peekNextStartedActivity())
    }

    @Test
    fun aDeepLinkToAnItemIsRouted() {
        val app = startMainApplication(backend)
        signIn(app, backend, "max@example.com")
        // The item id is the link's last path segment, 1234, which the next steps carry through.
        val link = Intent(Intent.ACTION_VIEW, android.net.Uri.parse("sampleapp://item/1234"))
        val entry = Robolectric.buildActivity(DeepLinkActivity::class.java, link).setup().get()
        // DeepLinkActivity does not open the item itself; it hands a DeepLinkPayload to the
        // splash.
        val splashIntent = nextScreen(entry, SplashActivity::class.java.name)
        assertEquals("1234", (splashIntent.getParcelableExtra<DeepLinkPayload>("DeepLinkPayload"))!!.value)
        // The splash is built from the intent it was sent, so the payload reaches it and it routes
        // on to ItemViewActivity.
        val splash = Robolectric.buildActivity(SplashActivity::class.java, splashIntent).setup().get()
        nextScreen(splash, "com.app.tgtg.activities.itemview.ItemViewActivity")
    }

    @Test
    fun onboardingPagesAdvance() {
        startMainApplication(backend)
        val onboarding = Robolectric.buildActivity(OnboardingActivity::class.java).setup().get()
        val pager = onboarding.findViewById<ViewPager2>(R.id.onboardingViewPager)
        // One Next moves the pager from page 0 to page 1.
        onboarding.findViewById<View>(R.id.btnNext).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(1, pager.currentItem)
        // The pager is set to page 3 directly, where btnGotIt is tapped.
        pager.currentItem = 3
        ShadowLooper.idleMainLooper()
        onboarding.findViewById<View>(R.id.btnGotIt).performClick()
        assertTrue(onboarding.isFinishing)
        // Finishing onboarding stores the onboardingShown flag in AppSettings.
        assertTrue(AppSettings.appsettings.getBoolean("onboardingShown", false))
    }

    @Test
    fun aPushMessageWithADestinationOpensItThroughSplash() {
        val app = startMainApplication(backend)
        signIn(app, backend, "ola@example.com")
        // The rating destination with stock_id 42 is expected to open OrderActivity with 42 as its
        // ORDERID extra.
        val tap = Intent(app, SplashActivity::class.java)
            .putExtra("FROM_NOTIFICATION", true).putExtra("destination", "rating").putExtra("stock_id", "42")
        val splash = Robolectric.buildActivity(SplashActivity::class.java, tap).setup().get()
        val order = nextScreen(splash, "com.app.tgtg.activities.orderview.OrderActivity")
        assertEquals("42", order.getStringExtra("ORDERID"))
    }
    @Test
    fun theNewsletterOptInGoesOnToThePushStep() {
        val app = startMainApplication(backend)
        signIn(app, backend, "nia@example.com")
        // Notifications are switched off for the app, and a yes to the newsletter is expected to
        // go on to a push opt-in.
        shadowOf(app.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)
        val intent = Intent(app, OptInActivity::class.java).putExtra("OPT_IN_TYPE", "newsletter")
            .putExtra("OPT_IN_CONTEXT", OptInContext.SIGNUP).putExtra("IS_ONBOARDING", true)
        val optIn = Robolectric.buildActivity(OptInActivity::class.java, intent).setup().get()
        optIn.findViewById<View>(R.id.btnPositive).performClick()
        val next = nextScreen(optIn, OptInActivity::class.java.name)
        assertEquals("push", next.getStringExtra("OPT_IN_TYPE"))
        // The yes is stored on the user as wantsNewsletter.
        assertTrue(optIn.viewModel.userRepository.getUser().wantsNewsletter)
    }

    @Test
    fun theLegalPagesOpenTheDataRequest() {
        startMainApplication(backend)
        val legal = Robolectric.buildActivity(LegalActivity::class.java).setup().get()
        legal.findViewById<View>(R.id.itemRequestData).performClick()
        // The data-request row opens PrivacyActionActivity with SEND_DATA as its ACTION extra.
        assertEquals("SEND_DATA", nextScreen(legal, "com.app.tgtg.activities.tabmepage.legal.privacy.privacyaction.PrivacyActionActivity").getStringExtra("ACTION"))
    }

    /**
     * A first run, from the launcher: the splash goes on to log-in (its onboarding closed), the
     * tracking consent is accepted and a new e-mail reaches the terms of a new account.
     */
    private fun firstRunToTheTerms(email: String): TermsAccessActivity {
        // launcherActivity starts the app as the launcher would, so the splash decides the route.
        val splash = launcherActivity(startMainApplication(backend))
        val login = startedActivity<LoginActivity>(splash, LoginActivity::class.java.name)
        // The onboarding intent that the log-in screen starts is taken off its queue; its result
        // is not needed.
        startedIntent(login, OnboardingActivity::class.java.name)
        login.findViewById<View>(R.id.btnEmail).performClick()
        // The consent sheet's view appears asynchronously after btnEmail, so the wait comes before
        // its accept button is tapped.
        idleUntil("the tracking consent") { login.supportFragmentManager.findFragmentByTag("TRACKING_CONSENT")?.view != null }
        login.supportFragmentManager.findFragmentByTag("TRACKING_CONSENT")!!.requireView().findViewById<View>(R.id.btnAcceptAll).performClick()
        val emailScreen = startedActivity<EmailAccessActivity>(login, EmailAccessActivity::class.java.name)
        emailScreen.binding!!.emailInput.setText(email)
        emailScreen.binding!!.btnContinue.performClick()
        // An e-mail that the server does not know leads to the terms of a new account.
        return startedActivity(emailScreen, TermsAccessActivity::class.java.name)
    }

    @Test
    fun aFirstRunSignUpOffersTheCountriesOnItsTerms() {
        val terms = firstRunToTheTerms("uma@example.com")
        // The popup is created only after the countries have loaded, so the test waits for it
        // before tapping the field.
        idleUntil("the country list") { terms.popupWindow != null }
        terms.binding!!.etCountry.performClick()
        assertTrue(terms.popupWindow!!.isShowing)
        val list = terms.popupWindow!!.contentView.findViewById<ListView>(R.id.countryList)
        // The list order is checked as well as its contents.
        assertEquals(listOf("Denmark", "United Kingdom"), (0 until list.adapter.count).map { list.adapter.getItem(it) })
    }

    /** A first run's sign-up of [email], from the terms to the PIN, reaches the newsletter step. */
    private fun signUpToTheOptIn(email: String): OptInActivity {
        val terms = firstRunToTheTerms(email)
        idleUntil("the country list") { terms.popupWindow != null }
        terms.binding!!.etCountry.performClick()
        // The first country is picked, the consent box is ticked and confirm is pressed, in that
        // order, before the PIN is sent.
        terms.popupWindow!!.contentView.findViewById<ListView>(R.id.countryList).performItemClick(null, 0, 0)
        terms.findViewById<CheckBox>(R.id.cbConsent).performClick()
        terms.binding!!.confirmButton.performClick()
        val codeScreen = startedActivity<EmailCodeAccessActivity>(terms, EmailCodeAccessActivity::class.java.name)
        (codeScreen.binding!!.inputField as TextInputEditText).setText(backend.lastPin(email))
        return startedActivity(codeScreen, OptInActivity::class.java.name)
    }

    /** "Not now" at the sign-up's newsletter step goes on, as a yes does, in place of the step. */
    @Test
    fun aSignUpDeclinedAtTheOptInGoesOnToTheLocationPicker() {
        val optIn = signUpToTheOptIn("wren@example.com")
        optIn.findViewById<View>(R.id.btnNegative).performClick()
        startedActivity<LocationPickerActivity>(optIn, LocationPickerActivity::class.java.name)
        // The opt-in screen finishes as it starts the picker, and the newsletter stays off.
        assertTrue(optIn.isFinishing)
        assertFalse(optIn.viewModel.userRepository.getUser().wantsNewsletter)
    }

    /** After the sign-up's opt-in, the location picker goes on to the main screen. */
    @Test
    fun theOptInsLocationPickerGoesOnToTheMainScreen() {
        val optIn = signUpToTheOptIn("vera@example.com")
        optIn.findViewById<View>(R.id.btnPositive).performClick()

        val picker = startedActivity<LocationPickerActivity>(optIn, LocationPickerActivity::class.java.name)
        val view = (picker.supportFragmentManager.findFragmentById(R.id.locationPickerContainer) as LocationPickerFragment).locationView
        view.binding.searchLayout.searchInput.setText("camden")
        // Setting the text does not search; the IME search action triggers it.
        view.binding.searchLayout.searchInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        // Exactly one place is expected for the query before the first suggestion is picked.
        idleUntil("the places found") { view.binding.searchLayout.suggestionsList.adapter?.count == 1 }
        view.binding.searchLayout.suggestionsList.performItemClick(null, 0, 0)
        view.binding.user.confirmButton.performClick()
        // The main screen replaces the sign-up's steps.
        val main = startedActivity<Activity>(picker, "com.app.tgtg.activities.main.MainActivity")
        // FLAG_ACTIVITY_CLEAR_TASK is required on the main screen's intent, so the sign-up screens
        // are cleared.
        assertTrue(main.intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
        // Confirming a searched place stores the selected-location key.
        assertEquals("Selected location", AppSettings.getSelectedLocationKey())
    }

    /**
     * The back end ends the session (the refresh is refused too) while the main screen is open:
     * the next call closes every screen and the log-in screen says the session expired.
     */
    @Test
    fun aSessionTheBackEndEndsOpensTheLogInScreen() {
        val app = SignedInApp(backend, "wes@example.com")
        val main = app.launch()
        // The launch's own calls are done before the session ends, so the me page's calls are the
        // ones the back end refuses.
        repeat(10) { ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS); Thread.sleep(30) }
        // From here the server refuses both the session and its refresh.
        backend.endSessions("wes@example.com")
        // item_more opens the me page, whose calls are the ones refused.
        main.findViewById<View>(R.id.item_more).performClick()
        val login = startedActivity<LoginActivity>(main, LoginActivity::class.java.name)
        // The log-in screen clears the task, and the main screen finishes.
        assertTrue(login.intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
        assertTrue(main.isFinishing)
        assertEquals(login.getString(R.string.login_session_expired), ShadowToast.getTextOfLatestToast())
        // After the refused session, the tokens are gone and the stored user has no id.
        assertFalse(app.tokens.isLoggedIn)
        assertNull(app.users.getUser().userId)
    }
}
