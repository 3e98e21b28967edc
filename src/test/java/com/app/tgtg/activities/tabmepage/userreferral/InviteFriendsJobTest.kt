package com.app.tgtg.activities.tabmepage.userreferral

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import com.app.tgtg.R
import com.app.tgtg.SignedInApp
import com.app.tgtg.activities.webview.WebViewActivity
import com.app.tgtg.deviceOnline
import com.app.tgtg.idleUntil
import com.app.tgtg.startedActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import stubs.backend.BackendStandIn

/**
 * Inviting friends from the me page's referral card: the two coupons the stand-in gives a user who
 * has saved a bag, and one of them sent to a friend through the share sheet.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class InviteFriendsJobTest {
    private val backend = BackendStandIn().start()

    @After
    fun stop() = backend.stop()

    /** The texts a row shows. */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> if (view.visibility == View.VISIBLE) listOf(view.text.toString()) else emptyList()
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun inviteFriendsListsTwoCouponsAndSharesOne() {
        val app = SignedInApp(backend, "ray@example.com")
        app.collectABag()
        val userId = app.users.getUser().userId
        val (main, page) = app.openMePage()
        assertEquals(View.VISIBLE, page.binding.cvUserReferral.visibility)
        page.binding.cvUserReferral.performClick()
        val invite = startedActivity<InviteFriendsActivity>(main, InviteFriendsActivity::class.java.name)

        val list = invite.binding.rvCoupons
        idleUntil("the coupons") { list.adapter!!.itemCount == 2 && list.findViewHolderForAdapterPosition(1) != null }
        val rows = (0..1).map { list.findViewHolderForAdapterPosition(it)!!.itemView }
        for ((n, row) in rows.withIndex()) {
            assertEquals("A free Surprise Bag for a friend", row.findViewById<TextView>(R.id.freeMagicBagTitle).text.toString())
            val shown = texts(row)
            assertTrue(shown.toString(), "FRIEND-$userId-${n + 1}" in shown && "Share by ray" in shown)
        }

        // The back button shows the back icon, with a size a finger can tap.
        val back = invite.binding.backButton
        assertTrue(back.isShown && back.drawable != null && back.width > 0 && back.height > 0 && back.drawable.intrinsicWidth > 0)

        rows[0].findViewById<View>(R.id.btnSendToFriend).performClick()
        idleUntil("the share sheet") { shadowOf(invite).peekNextStartedActivity()?.action == Intent.ACTION_CHOOSER }
        val share = shadowOf(invite).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        val text = share.getStringExtra(Intent.EXTRA_TEXT)!!
        assertTrue(text, text.contains("FRIEND-$userId-1") && text.contains("£3.00") && text.contains("campaigncode"))

        // The terms button opens the web page at the referral terms' address the app settings give;
        // it already carries the web view's flag, so the page loads it as it is.
        deviceOnline()
        invite.binding.termsButton.performClick()
        val terms = startedActivity<WebViewActivity>(invite, WebViewActivity::class.java.name)
        val loaded = shadowOf(terms.findViewById<WebView>(R.id.webView)).lastLoadedUrl
        assertEquals(app.users.getAppSettings().userReferralTermsUrl, loaded)
        assertTrue(loaded, loaded.startsWith("http://localhost:${backend.port}/legal/referral-terms?webview=1"))
        val served = java.net.URL(loaded).openConnection() as java.net.HttpURLConnection
        assertEquals(200, served.responseCode)
        assertTrue(served.contentType.startsWith("text/html") && "Invite friends terms" in served.inputStream.reader().readText())

        // Its back button leaves the invite screen.
        back.performClick()
        assertTrue(invite.isFinishing)
    }
}
