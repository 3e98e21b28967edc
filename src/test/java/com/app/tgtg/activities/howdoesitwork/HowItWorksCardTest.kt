package com.app.tgtg.activities.howdoesitwork

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.discover.cards.BucketListView
import app.discover.cards.CareersCardView
import app.discover.cards.CarouselView
import app.discover.cards.HowDoesItWorkCardView
import com.app.tgtg.SignedInApp
import com.app.tgtg.descendants
import com.app.tgtg.idleUntil
import com.app.tgtg.selectSoho
import com.app.tgtg.startedActivity
import java.net.URL
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowLooper
import stubs.backend.BackendStandIn

/**
 * A user who has not saved a bag yet finds the "how it works" card on discover and opens the
 * explainer from it. There, the card's close, and the careers card's, take the card away.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class HowItWorksCardTest {
    private val backend = BackendStandIn().start()

    @After
    fun stop() = backend.stop()

    private fun cards(view: View): List<HowDoesItWorkCardView> = when (view) {
        is HowDoesItWorkCardView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { cards(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Discover opened from the launcher with the how-it-works card on it, ready for taps. */
    private fun discoverWithTheCard(app: SignedInApp): Activity {
        selectSoho()
        val main = app.launch()
        idleUntil("the how-it-works card") { cards(main.window.decorView).isNotEmpty() }
        // The card ignores taps within a second of the last one, the device's start included.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        return main
    }

    @Test
    fun theDiscoverCardOpensTheExplainer() {
        val main = discoverWithTheCard(SignedInApp(backend, "nia@example.com"))
        val root = main.window.decorView
        val close = cards(root).first().binding.closeButton
        assertTrue(close.isShown && close.drawable != null && close.contentDescription == "Close")
        cards(root).first().performClick()
        val explainer = startedActivity<HowDoesItWorkActivity>(main, HowDoesItWorkActivity::class.java.name)
        assertFalse(explainer.isFinishing)
        // Opened from discover, not from signing up: it can be closed, not skipped.
        assertEquals(View.VISIBLE, explainer.binding.closeButton.visibility)
        assertEquals(View.GONE, explainer.binding.skipButton.visibility)
    }

    /** Discover's list is in: its "Available now" row is drawn. */
    private fun discoverLoaded(root: View) =
        descendants<BucketListView>(root).flatMap { descendants<TextView>(it) }.any { it.text.toString() == "Available now" }

    @Test
    fun theCloseTakesTheCardAwayForGood() {
        val app = SignedInApp(backend, "nia@example.com")
        val main = discoverWithTheCard(app)
        val root = main.window.decorView
        val close = cards(root).first().binding.closeButton
        assertTrue(close.isShown && close.width > 0 && close.height > 0)
        close.performClick()
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        assertTrue(cards(root).none { it.isShown })
        assertFalse(main.isFinishing)

        // Opened again from the launcher: discover loads afresh from the stand-in, which still
        // offers the card, and the stored dismissal keeps it away.
        val again = app.launch().window.decorView
        idleUntil("discover's list") { discoverLoaded(again) }
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        assertTrue(cards(again).isEmpty())
    }

    @Test
    fun theCareersCardsCloseTakesItAway() {
        backend.openJob("Join our team", "We are hiring in London.")
        val app = SignedInApp(backend, "nia@example.com")
        selectSoho()
        val main = app.launch()
        val root = main.window.decorView
        idleUntil("the carousel of cards") { descendants<CarouselView>(root).isNotEmpty() }
        // The careers card is the carousel's second page: a swipe brings it in.
        descendants<CarouselView>(root).first().binding.recyclerView.scrollToPosition(1)
        idleUntil("the careers card") { descendants<CareersCardView>(root).any { it.isShown } }
        val card = descendants<CareersCardView>(root).first()
        assertEquals("Join our team", card.binding.titleText.text.toString())
        assertEquals("We are hiring in London.", card.binding.valueText.text.toString())
        val close = card.binding.iconImage
        assertTrue(close.isShown && close.width > 0 && close.height > 0 && close.contentDescription == "Close")
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        // The card's body opens the stand-in's careers page.
        card.performClick()
        val opened = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("http://localhost:${backend.port}/careers", opened.dataString)
        assertTrue("Join our team" in URL(opened.dataString).readText())
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        close.performClick()
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        assertTrue(descendants<CareersCardView>(root).none { it.isShown })
        assertFalse(main.isFinishing)
        // The how-it-works card beside it stays.
        assertEquals(1, descendants<CarouselView>(root).first().adapter.buckets.size)
        assertTrue(cards(root).isNotEmpty())

        // Its close empties the carousel, so discover's next load asks the stand-in again. Opened
        // again from the launcher while the job is still open, discover shows neither card: the
        // stored dismissals keep them away.
        cards(root).first().binding.closeButton.performClick()
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        val again = app.launch().window.decorView
        idleUntil("discover's list") { discoverLoaded(again) }
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        assertTrue(descendants<CarouselView>(again).isEmpty())
    }
}
