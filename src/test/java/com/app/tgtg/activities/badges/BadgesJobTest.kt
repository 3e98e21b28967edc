package com.app.tgtg.activities.badges

import android.view.View
import com.app.tgtg.R
import com.app.tgtg.SignedInApp
import com.app.tgtg.composeTexts
import com.app.tgtg.idleUntil
import com.app.tgtg.startedActivity
import com.app.tgtg.tapText
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import stubs.backend.BackendStandIn

/** The me page's badges prompt opens the user's badges, which the stand-in computes from the bags collected. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class BadgesJobTest {
    private val backend = BackendStandIn().start()

    @After
    fun stop() = backend.stop()

    @Test
    fun theBadgesPromptListsTheUsersBadges() {
        val app = SignedInApp(backend, "bea@example.com")
        app.collectABag()
        val (main, page) = app.openMePage()
        idleUntil("the badges prompt") { "See badges" in composeTexts(page.binding.cvBadges) }
        tapText(page.binding.cvBadges, "See badges")

        val badges = startedActivity<BadgesActivity>(main, BadgesActivity::class.java.name)
        val screen = badges.findViewById<View>(R.id.fragment_container)
        idleUntil("the badges") { "Bags saved" in composeTexts(screen) }
        val texts = composeTexts(screen)
        assertTrue(texts.toString(), texts.containsAll(listOf("Your badges", "Your latest badge", "Bags saved", "5 bags saved", "10 bags saved", "25 bags saved")))
        // The first bag's badge is the latest one achieved: shown in full with its date, and in its collection.
        assertEquals(texts.toString(), 2, texts.count { it == "First bag saved" })
        assertTrue(texts.toString(), texts.any { it.startsWith("Achieved on ") })
    }
}
