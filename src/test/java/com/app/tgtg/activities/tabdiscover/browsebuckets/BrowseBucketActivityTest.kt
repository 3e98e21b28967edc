/*
 * Opens Discover's "Available now" bucket in BrowseBucketActivity by tapping its title on the main
 * screen. Tests then check the bucket's list, a bag's tap, the bag's heart and the rating a row
 * shows. openBucket selects Soho and brings the device online before launch, waits for the "Bread
 * & pastries" bag, and lets a second of looper time pass. bag finds that bag's row by name. Every
 * test starts from openBucket, so each one starts with the bag shown and ready for taps.
 */
package com.app.tgtg.activities.tabdiscover.browsebuckets

import android.view.View
import android.widget.TextView
import app.discover.cards.BucketListView
import app.discover2.StoreView
import com.app.tgtg.activities.itemview.ItemViewActivity
import com.app.tgtg.model.remote.item.requests.ItemRequest
import com.app.tgtg.model.remote.item.response.BasicItem
import com.app.tgtg.R
import com.app.tgtg.SignedInApp
import com.app.tgtg.model.remote.item.AverageOverallRating
import com.app.tgtg.model.remote.item.response.ItemType
import com.app.tgtg.model.remote.item.response.Item
import com.app.tgtg.model.remote.manufacturer.ManufacturerInformation
import com.app.tgtg.activities.main.MainActivity
import com.app.tgtg.descendants
import com.app.tgtg.deviceOnline
import com.app.tgtg.idleUntil
import com.app.tgtg.selectSoho
import com.app.tgtg.startedActivity
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import stubs.backend.BackendStandIn

/** A bucket's title on Discover opens the bucket in full; its bags open and take a heart. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class BrowseBucketActivityTest {
    /**
     * JUnit creates a new instance for each test, so each test has its own back end, stopped after
     * it.
     */
    private val backend = BackendStandIn().start()

    @After
    fun stop() = backend.stop()

    @Test
    fun seeAllShowsTheWholeBucket() {
        val activity = openBucket(SignedInApp(backend))
        assertEquals("Available now", activity.binding.title.text.toString())
        // The bucket holds the single bag, so the adapter counts 1.
        assertEquals(1, activity.binding.recyclerView.adapter!!.itemCount)
        // No message yet: the bar is not drawn.
        assertEquals(View.GONE, activity.binding.messageBar.visibility)
    }

    /** The bucket screen of Discover's "Available now", opened from its title, its bags in. */
    private fun openBucket(app: SignedInApp): BrowseBucketActivity {
        selectSoho()
        // The device is brought online before launch, so the main screen starts online.
        deviceOnline()
        val main = app.launch() as MainActivity
        // title() is a function, so each poll searches the current view tree rather than a stale
        // result.
        fun title() = descendants<BucketListView>(main.window.decorView)
            .flatMap { descendants<TextView>(it) }.firstOrNull { it.text.toString() == "Available now" }
        idleUntil("the bucket's title") { title() != null }
        title()!!.performClick()
        val activity = startedActivity<BrowseBucketActivity>(main, BrowseBucketActivity::class.java.name)
        idleUntil("the bucket's bags") { bag(activity) != null }
        // The bag ignores taps within a second of the last one, the screen's start included.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        return activity
    }

    /**
     * as? yields null for items that are not BasicItem, so those rows are skipped rather than
     * failing the cast.
     */
    private fun bag(activity: BrowseBucketActivity): StoreView? = descendants<StoreView>(activity.binding.recyclerView)
        .firstOrNull { (it.item as? BasicItem)?.information?.name == "Bread & pastries" }

    @Test
    fun aTappedBagOpensItsItemPage() {
        val app = SignedInApp(backend)
        val activity = openBucket(app)
        val bag = bag(activity)!!
        // The bag must be shown with a real size, so performClick hits a laid-out view.
        assertTrue(bag.isShown && bag.width > 0 && bag.height > 0)
        bag.performClick()
        val page = startedActivity<ItemViewActivity>(activity, ItemViewActivity::class.java.name)
        // The item page receives the bag's back-end id in the item_id extra.
        assertEquals(backend.itemId("Bread & pastries"), page.intent.getStringExtra("item_id"))
        // The store name fills after the page's own load, so the test waits for it.
        idleUntil("the bag's page") { page.binding.storeNameText.text.toString() == "Corner Bakery - Soho" }
        assertFalse(page.isFinishing)
    }

    @Test
    fun aHeartMakesTheBagAFavourite() {
        val app = SignedInApp(backend)
        val activity = openBucket(app)
        val heart = bag(activity)!!.binding.favIcon
        // The heart must be visible with a real size before it is tapped.
        assertTrue(heart.isShown && heart.width > 0 && heart.height > 0)
        val bar = activity.binding.messageBar
        assertEquals(View.GONE, bar.visibility)
        // The test's clock runs through animations at once, so the bar's states are taken as it is
        // laid out.
        val states = mutableListOf<Int>()
        // Each layout pass appends the bar's visibility, so the list keeps VISIBLE even when the
        // bar is hidden again by the time the wait checks it.
        bar.viewTreeObserver.addOnGlobalLayoutListener { states += bar.visibility }
        heart.performClick()
        idleUntil("the added-to-favourites bar") { View.VISIBLE in states }
        assertEquals("Added to favorites", bar.binding.textView.text.toString())
        val itemId = backend.itemId("Bread & pastries")
        // Reads the item back through the API: favorite true shows the heart reached the back end,
        // not only the bar.
        assertTrue(runBlocking { app.api.getItem(itemId, ItemRequest()).getOrThrow().favorite })
        // After three seconds the bar fades and is hidden.
        idleUntil("the bar hidden") { bar.visibility == View.INVISIBLE }
    }

    @Test
    fun aRowThatShowedAParcelShowsARatingWithItsStar() {
        val row = bag(openBucket(SignedInApp(backend)))!!
        val own = row.item as Item
        // First binds the row to a parcel-like copy, with manufacturer type and empty manufacturer
        // information, as a row reused after a parcel would be.
        row.item = own.copy(itemType = ItemType.MANUFACTURER, information = own.information.copy(manufacturerInformation = ManufacturerInformation()))
        // Then binds a copy of the original item with a 4.5 rating, so the manufacturer type is
        // gone.
        row.item = own.copy(information = own.information.copy(averageOverallRating = AverageOverallRating(4.5, 1, 2)))
        // The detail text must show 4.5, and the icon must be built from the selected-star
        // drawable resource.
        assertEquals("4.5", row.binding.detailView.text.toString())
        assertEquals(R.drawable.ic_rating_star_selected, shadowOf(row.binding.ratingIcon.drawable).createdFromResId)
    }
}
