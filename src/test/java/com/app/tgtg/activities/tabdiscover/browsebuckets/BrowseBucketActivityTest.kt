package com.app.tgtg.activities.tabdiscover.browsebuckets

import android.content.Intent
import com.app.tgtg.idleUntil
import com.app.tgtg.selectSoho
import com.app.tgtg.signedInApp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.experimental.LazyApplication
import stubs.backend.BackendStandIn

/** J12: a "see all" opens the bucket in full. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class BrowseBucketActivityTest {
    private val backend = BackendStandIn().start()

    @After
    fun stop() = backend.stop()

    @Test
    fun seeAllShowsTheWholeBucket() {
        signedInApp(backend)
        selectSoho()
        val intent = Intent(RuntimeEnvironment.getApplication(), BrowseBucketActivity::class.java)
            .putExtra("FILLER_TYPE", "Nearby").putExtra("DISPLAY_TYPE", "RECOMMENDATIONS").putExtra("TITLE", "Available now")
        val activity = Robolectric.buildActivity(BrowseBucketActivity::class.java, intent).setup().get()
        idleUntil { activity.binding.recyclerView.adapter!!.itemCount > 0 }
        assertEquals("Available now", activity.binding.title.text.toString())
        assertEquals(1, activity.binding.recyclerView.adapter!!.itemCount)
    }
}
