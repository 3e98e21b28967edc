package com.app.tgtg.activities.tabdiscover.browsebuckets

import android.view.View
import android.widget.TextView
import app.discover.cards.BucketListView
import com.app.tgtg.SignedInApp
import com.app.tgtg.activities.main.MainActivity
import com.app.tgtg.descendants
import com.app.tgtg.deviceOnline
import com.app.tgtg.idleUntil
import com.app.tgtg.selectSoho
import com.app.tgtg.startedActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import stubs.backend.BackendStandIn

/** J12: a bucket's title on Discover opens the bucket in full. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class BrowseBucketActivityTest {
    private val backend = BackendStandIn().start()

    @After
    fun stop() = backend.stop()

    @Test
    fun seeAllShowsTheWholeBucket() {
        val app = SignedInApp(backend)
        selectSoho()
        deviceOnline()
        val main = app.launch() as MainActivity
        fun title() = descendants<BucketListView>(main.window.decorView)
            .flatMap { descendants<TextView>(it) }.firstOrNull { it.text.toString() == "Available now" }
        idleUntil("the bucket's title") { title() != null }
        title()!!.performClick()
        val activity = startedActivity<BrowseBucketActivity>(main, BrowseBucketActivity::class.java.name)
        idleUntil { activity.binding.recyclerView.adapter!!.itemCount > 0 }
        assertEquals("Available now", activity.binding.title.text.toString())
        assertEquals(1, activity.binding.recyclerView.adapter!!.itemCount)
        // No message yet: the bar is not drawn.
        assertEquals(View.GONE, activity.binding.messageBar.visibility)
    }
}
