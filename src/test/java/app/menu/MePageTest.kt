/*
 * Checks the me page under Robolectric against a BackendStandIn that each test instance starts and
 * stop closes. Each row must start an activity the manifest declares. The header must name the
 * user, and the loyalty card must show its stamps and terms. The card's info dialog must link to
 * terms the backend really serves, and a store owner's mode switch must restart the main screen on
 * My Store. SignedInApp.openMePage gives the main activity and the page fragment, and
 * startedIntent and startedActivity read what the main activity started.
 */
package app.menu

import android.app.Activity
import android.content.Intent
import android.text.Spanned
import android.text.style.URLSpan
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.core.view.children
import androidx.test.platform.app.InstrumentationRegistry
import app.base.fragment.MyStoreFragment
import app.ui.Destination
import com.app.tgtg.R
import com.app.tgtg.SignedInApp
import com.app.tgtg.activities.helpdesk.HelpCenterActivity
import com.app.tgtg.activities.main.MainActivity
import com.app.tgtg.activities.tabmepage.impact.co2esaved.Co2eSavedActivity
import com.app.tgtg.activities.tabmepage.impact.moneysaved.MoneySavedActivity
import com.app.tgtg.activities.tabmepage.impact.orderList.OrderListActivity
import com.app.tgtg.activities.tabmepage.legal.LegalActivity
import com.app.tgtg.activities.tabmepage.loyaltycard.LoyaltyStampView
import com.app.tgtg.activities.tabmepage.settings.SettingsActivity
import com.app.tgtg.activities.tabmepage.storelogin.StoreLoginActivity
import com.app.tgtg.idleUntil
import com.app.tgtg.shownTab
import com.app.tgtg.startedActivity
import com.app.tgtg.startedIntent
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowDialog
import stubs.backend.BackendStandIn

/** The me page, reached from the launcher by its tab: each row opens its screen. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class MePageTest {
    private val backend = BackendStandIn().start()

    @After
    fun stop() = backend.stop()

    @Test
    fun eachRowOpensItsScreen() {
        val (main, page) = SignedInApp(backend).openMePage()
        // Each row is paired with the activity it must start; mapOf keeps this order, so rows are
        // clicked top to bottom.
        val rows = mapOf(
            page.binding.miTelvaRex to MoneySavedActivity::class.java,
            page.binding.miCo2eSaved to Co2eSavedActivity::class.java,
            page.binding.miBagsSaved to OrderListActivity::class.java,
            page.binding.miSettings to SettingsActivity::class.java,
            page.binding.miStoreLogin to StoreLoginActivity::class.java,
            page.binding.helpDesk to HelpCenterActivity::class.java,
            page.binding.miLegal to LegalActivity::class.java,
        )
        for ((row, screen) in rows) {
            row.performClick()
            // startedIntent takes the intent started for that class name; resolveActivity returns
            // null when no declared activity matches it, and the failure message names the screen.
            val intent = startedIntent(main, screen.name)
            assertNotNull("${screen.simpleName} is not declared", main.packageManager.resolveActivity(intent, 0))
        }
    }

    /** The header names the user; after two collected bags the loyalty card holds two stamps and the stand-in's terms. */
    @Test
    fun theHeaderNamesTheUserAndTheLoyaltyCardHoldsTheStamps() {
        val app = SignedInApp(backend, "lou@example.com")
        // Two bags are collected before the page opens, so the card already holds them when it is
        // first drawn.
        app.collectABag(2)
        val (_, page) = app.openMePage()
        // The header greets the user by the email's local part, "lou".
        assertEquals("Hi, lou", page.requireView().findViewById<TextView>(R.id.tvMePageHeader).text.toString())
        val card = page.binding.cvLoyaltyCard
        assertEquals(View.VISIBLE, card.visibility)
        assertTrue(card.termsUrl!!.endsWith("/legal/loyalty"))
        // Walks the card's view tree level by level: each step replaces a level with all children
        // of its ViewGroups, and ifEmpty { null } ends the sequence when a level has none; flatten
        // then yields every view, the card first.
        val views = generateSequence(listOf<View>(card)) { level -> level.flatMap { (it as? ViewGroup)?.children?.toList().orEmpty() }.ifEmpty { null } }.flatten()
        val stamps = views.filterIsInstance<LoyaltyStampView>().toList()
        // Ten stamp views are drawn in all, and the two collected bags show as two visible stars.
        assertEquals(10, stamps.size)
        assertEquals(2, stamps.count { it.findViewById<View>(R.id.ivStampStar).visibility == View.VISIBLE })
    }

    /** The loyalty card's info icon opens the card's info dialog, whose terms link opens the stand-in's loyalty terms. */
    @Test
    fun theLoyaltyCardsInfoIconOpensItsTerms() {
        val app = SignedInApp(backend, "lia@example.com")
        app.collectABag()
        val (main, page) = app.openMePage()
        val icon = page.binding.cvLoyaltyCard.findViewById<View>(R.id.ivInfo)
        // The icon is clicked only once it is shown and laid out with a non-zero width and height.
        idleUntil("the card's info icon") { icon.isShown && icon.width > 0 && icon.height > 0 }
        icon.performClick()
        // getLatestDialog is the dialog shown last, or null if none, which the next assertion
        // reports.
        val dialog = ShadowDialog.getLatestDialog()
        val terms = dialog?.findViewById<TextView>(R.id.tvSegment3)
        assertTrue("the card's info dialog is not shown", dialog?.isShowing == true && terms != null)
        // The first segment names the full card's reward, the stand-in's price.
        assertEquals("A full card earns you a £5.00 voucher.", dialog.findViewById<TextView>(R.id.tvSegment1).text.toString())
        // The terms segment must carry exactly one URLSpan; single() fails on none or several.
        val link = (terms!!.text as Spanned).getSpans(0, terms.text.length, URLSpan::class.java).single()
        // URLSpan.onClick starts an ACTION_VIEW intent for its URL from the view's context, which
        // the shadow records on the main activity.
        link.onClick(terms)
        val opened = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        // The link points at the port of this test's running backend.
        assertEquals("http://localhost:${backend.port}/legal/loyalty", opened.dataString)
        // Fetching the URL over HTTP shows the backend answers 200 with an HTML page holding the
        // terms text.
        val served = java.net.URL(opened.dataString).openConnection() as java.net.HttpURLConnection
        assertEquals(200, served.responseCode)
        assertTrue(served.contentType.startsWith("text/html") && "Loyalty card terms" in served.inputStream.reader().readText())
    }

    /** A store owner switches to business mode from the store log-in and gets the store's pages. */
    @Test
    fun aStoreOwnerSwitchesToTheStoresPages() {
        val app = SignedInApp(backend, "owner@example.com")
        // The account becomes a store owner after sign-in but before the page opens.
        backend.makeStoreOwner("owner@example.com", "Corner Bakery")
        val (main, page) = app.openMePage()
        page.binding.miStoreLogin.performClick()
        val storeLogin = startedActivity<StoreLoginActivity>(main, StoreLoginActivity::class.java.name)
        // Switching mode finishes the store log-in screen, and its RESULT_OK is then handed to
        // main by hand.
        storeLogin.findViewById<View>(R.id.btnSwitchMode).performClick()
        assertTrue(storeLogin.isFinishing)
        shadowOf(main).receiveResult(storeLogin.intent, Activity.RESULT_OK, null)
        // The main screen starts again on the My Store tab; the system takes the finished one down
        // (Robolectric leaves it resumed, and its observers would move the shared tab).
        assertTrue(main.isFinishing)
        // Pause, stop and destroy are driven in the framework's lifecycle order, so the finished
        // main screen's observers stop.
        InstrumentationRegistry.getInstrumentation().run { callActivityOnPause(main); callActivityOnStop(main); callActivityOnDestroy(main) }
        // The business-mode MainActivity is the one that the old main screen started after
        // receiving the result.
        val business = startedActivity<MainActivity>(main, MainActivity::class.java.name)
        val web = business.shownTab<MyStoreFragment>(Destination.MY_STORE).requireView().findViewById<WebView>(R.id.webView)
        // The WebView must have loaded the backend's mystore page with a numeric store_id and an
        // appversion value; the URL is the failure message.
        assertTrue(shadowOf(web).lastLoadedUrl, shadowOf(web).lastLoadedUrl.matches(Regex("http://localhost:\\d+/mystore\\?store_id=\\d+&appversion=.+")))
    }
}
