package com.app.tgtg.activities.tabmepage.impact

import com.app.tgtg.idleUntil
import android.view.View
import android.widget.TextView
import com.app.tgtg.R
import com.app.tgtg.SignedInApp
import com.app.tgtg.activities.tabmepage.impact.co2esaved.Co2eSavedActivity
import com.app.tgtg.activities.tabmepage.impact.moneysaved.MoneySavedActivity
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowLooper
import stubs.backend.BackendStandIn

/** J33 and J34 through the screens (the view models' own tests: ImpactViewModelsTest.kt). */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ImpactScreensTest {
    private val backend = BackendStandIn().start()

    @After
    fun stop() = backend.stop()

    private fun idleUntil(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS)
        }
    }

    @Test
    fun moneySavedShowsTheMonthOfTheCollectedBag() {
        SignedInApp(backend, "mo@example.com").collectABag()
        val activity = Robolectric.buildActivity(MoneySavedActivity::class.java).setup().get()
        idleUntil { activity.adapter.itemCount > 0 }
        assertEquals(1, activity.adapter.itemCount)
        assertEquals(View.VISIBLE, activity.binding.recyclerView.visibility)
        assertTrue(activity.binding.sortBinding.amountText.text.isNotEmpty())
    }

    @Test
    fun co2eSavedShowsTheFiguresOfTheCollectedBag() {
        SignedInApp(backend, "co@example.com").collectABag()
        val activity = Robolectric.buildActivity(Co2eSavedActivity::class.java).setup().get()
        idleUntil { activity.binding.scrollView.visibility == View.VISIBLE }
        assertTrue(activity.binding.savedValue.valueText.text.contains("CO2e"))
        assertEquals(View.GONE, activity.findViewById<View>(R.id.errorView).visibility)
    }
}
