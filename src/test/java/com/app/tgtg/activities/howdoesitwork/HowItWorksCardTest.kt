package com.app.tgtg.activities.howdoesitwork

import android.view.View
import android.view.ViewGroup
import app.discover.cards.HowDoesItWorkCardView
import com.app.tgtg.SignedInApp
import com.app.tgtg.idleUntil
import com.app.tgtg.selectSoho
import com.app.tgtg.startedActivity
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowLooper
import stubs.backend.BackendStandIn

/** J38: a user who has not saved a bag yet finds the "how it works" card on discover and opens the explainer from it. */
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

    @Test
    fun theDiscoverCardOpensTheExplainer() {
        val app = SignedInApp(backend, "nia@example.com")
        selectSoho()
        val main = app.launch()
        val root = main.window.decorView
        idleUntil("the how-it-works card") { cards(root).isNotEmpty() }
        val close = cards(root).first().binding.closeButton
        assertTrue(close.isShown && close.drawable != null && close.contentDescription == "Close")
        // The card ignores taps within a second of the last one, the device's start included.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        cards(root).first().performClick()
        val explainer = startedActivity<HowDoesItWorkActivity>(main, HowDoesItWorkActivity::class.java.name)
        assertFalse(explainer.isFinishing)
        // Opened from discover, not from signing up: it can be closed, not skipped.
        assertEquals(View.VISIBLE, explainer.binding.closeButton.visibility)
        assertEquals(View.GONE, explainer.binding.skipButton.visibility)
    }
}
