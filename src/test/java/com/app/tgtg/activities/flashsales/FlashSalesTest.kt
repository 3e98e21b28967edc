/*
 * Tests flash sales at two levels: through the launched app, where the discover page's
 * SeltaRiaView row leads to SeltaRiaItemActivity or FlashSalesListActivity, and directly, by
 * building FlashSalesListVIewModel and SeltaRiaItemViewModel over a SavedStateHandle holding what
 * those screens would receive. sale() builds a SeltaRiaItem whose pickup interval starts now and
 * ends a given number of minutes later; a negative count gives a sale that is already over. The
 * app-level tests share the launch steps, the per-instance backend and the keystore install with
 * the checkout tests, and wait on conditions with idleUntil.
 */
package com.app.tgtg.activities.flashsales

import androidx.lifecycle.SavedStateHandle
import app.compose.lambdas.SaleUiState
import app.consent.state.ConsentRepository
import app.di.ApplicationComponent
import com.app.tgtg.activities.flashsales.item.SeltaRiaItemViewModel
import com.app.tgtg.activities.flashsales.item.survey.DistanceAnswer
import com.app.tgtg.activities.flashsales.list.FlashSalesListVIewModel
import com.app.tgtg.model.remote.discover.response.DiscoverBucket
import com.app.tgtg.model.remote.item.PickupInterval
import com.app.tgtg.model.remote.item.ItemInformation
import com.app.tgtg.model.remote.item.response.BasicItem
import com.app.tgtg.model.remote.item.response.SeltaRiaItem
import com.app.tgtg.startMainApplication
import java.time.Instant
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.compose.ui.platform.ComposeView
import app.discover.cards.SeltaRiaView
import app.discover2.SeltaRiaAdapter
import com.app.tgtg.activities.tabdiscover.model.buckets.SeltaRiaBucket
import com.app.tgtg.model.remote.item.StoreInformation
import com.app.tgtg.R
import com.app.tgtg.SignedInApp
import com.app.tgtg.activities.flashsales.item.SeltaRiaItemActivity
import com.app.tgtg.activities.flashsales.list.FlashSalesListActivity
import com.app.tgtg.activities.main.MainActivity
import com.app.tgtg.descendants
import com.app.tgtg.deviceOnline
import com.app.tgtg.idleUntil
import com.app.tgtg.selectSoho
import com.app.tgtg.startedActivity
import org.junit.Assert.assertTrue
import android.widget.TextView
import app.checkout.EmbeddedCheckoutFragment
import com.app.tgtg.activities.checkout.AndroidKeyStoreForTests
import com.app.tgtg.activities.postpurchase.PostPurchaseActivity
import com.app.tgtg.model.remote.order.OrderInfo
import com.app.tgtg.payWith
import com.app.tgtg.showsText
import com.app.tgtg.tapText
import kotlinx.coroutines.runBlocking
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import stubs.backend.BackendStandIn
import trackers.AnalyticsClient
import tracking.EventTrackingManager

/**
 * Flash sales. From the launcher, the discover row's card opens the sale's page, whose Reserve
 * opens the checkout (reserved, then paid once the stand-in marks it); the list and
 * item view models as SwitchingProvider2 builds them (ids 18 and 17) from what the discover page
 * hands the screens (the bucket, the item).
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class FlashSalesTest {
    /**
     * A fresh backend for each test instance, stopped after each test.
     */
    private val backend = BackendStandIn().start()

    @After
    fun stop() = backend.stop()

    /**
     * The end is computed from Instant.now() at the moment of the call, so 30 leaves about 30
     * minutes and −5 ends five minutes ago; both ends are ISO-8601 strings from
     * Instant.toString().
     */
    private fun sale(id: String, endsInMinutes: Long) = SeltaRiaItem(
        information = ItemInformation(itemId = id, name = "Flash sale $id"),
        pickupInterval = PickupInterval(
            Instant.now().toString(), Instant.now().plusSeconds(endsInMinutes * 60).toString()
        ),
    )

    /**
     * Needed because the payment in the first test opens the Android keystore.
     */
    @Before
    fun keystore() = AndroidKeyStoreForTests.install()

    @Test
    fun aFlashSaleCardOnDiscoverOpensTheSalesPageWhereTwoBagsAreReservedAndPaid() {
        val app = SignedInApp(backend, "flo@example.com")
        selectSoho()
        deviceOnline()
        val main = app.launch() as MainActivity
        // card() searches again on each call, since a row's view holders exist only once scrolled
        // in; it returns the flashSaleCard of the first row, or null.
        fun card() = descendants<SeltaRiaView>(main.window.decorView).firstOrNull()?.findViewById<View>(R.id.flashSaleCard)
        // The sale's card follows the row's header: the user swipes the row to it.
        idleUntil("the flash sales row") { descendants<SeltaRiaView>(main.window.decorView).isNotEmpty() }
        // Position 0 is the row's header and 1 the first sale, so scrolling to 1 brings the card's
        // holder into being.
        descendants<RecyclerView>(descendants<SeltaRiaView>(main.window.decorView).first()).first().scrollToPosition(1)
        idleUntil("the flash sale card") { card() != null }
        // The sale ends 50 minutes after the stand-in opened it: the card counts hours and minutes.
        val timer = descendants<SeltaRiaView>(main.window.decorView).first().findViewById<TextView>(R.id.collectTimer)
        idleUntil("the card's timer") { timer.text.isNotEmpty() }
        // Matches 00 hours and 40 to 59 minutes: 50 minutes minus the time elapsed since the
        // backend opened the sale stays in that range.
        assertTrue(timer.text.toString(), Regex("00:[45]\\d").matches(timer.text))
        card()!!.performClick()
        val page = startedActivity<SeltaRiaItemActivity>(main, SeltaRiaItemActivity::class.java.name)
        idleUntil("the sale's page") { descendants<ComposeView>(page.window.decorView).isNotEmpty() }
        // This name comes from the backend's own sale, not from sale(), which would name it "Flash
        // sale <id>".
        assertEquals("Flash sale: sourdough", page.viewModel.item!!.information.name)
        assertFalse(page.isFinishing)
        // The sale is on: its page shows no "coming soon" survey.
        assertFalse(showsText(page.window.decorView, page.getString(R.string.flash_sales_survey_coming_soon_title)))

        // Reserve is a Compose button, so it is found by its string and tapped with tapText.
        tapText(page.window.decorView, page.getString(R.string.item_view_main_buy_button))
        idleUntil("the checkout") {
            (page.supportFragmentManager.findFragmentByTag("CHECKOUT") as EmbeddedCheckoutFragment?)?.binding?.btnBuy?.isEnabled == true
        }
        val checkout = page.supportFragmentManager.findFragmentByTag("CHECKOUT") as EmbeddedCheckoutFragment
        checkout.binding!!.ivIncreaseQuantity.performClick()
        assertEquals("2", checkout.binding!!.tvSelectedQuantity.text.toString())
        payWith(page, checkout, "Card")
        // The backend's stock for the sale after the two bags are reserved, and still before any
        // payment.
        assertEquals(8, backend.stock(backend.itemId("Flash sale: sourdough")))
        idleUntil("the payment") { backend.awaitingPayment(app.email) != null }
        val orderId = backend.awaitingPayment(app.email)!!
        assertEquals(OrderInfo.OrderInfoState.RESERVED, runBlocking { app.api.getOrderStatus(orderId).getOrThrow().state })

        backend.markPaid(orderId)
        val success = startedActivity<PostPurchaseActivity>(page, PostPurchaseActivity::class.java.name)
        idleUntil("the success screen") { success.findViewById<TextView>(R.id.title)?.text?.isNotEmpty() == true }
        assertEquals(2, success.viewModel.savedStateHandle.get<Int>("QUANTITY"))
    }

    @Test
    fun theFlashSalesRowsHeaderOpensTheListOfSales() {
        val app = SignedInApp(backend, "flynn@example.com")
        selectSoho()
        deviceOnline()
        val main = app.launch() as MainActivity
        idleUntil("the flash sales row") { descendants<SeltaRiaView>(main.window.decorView).isNotEmpty() }
        val row = descendants<RecyclerView>(descendants<SeltaRiaView>(main.window.decorView).first()).first()
        // The holder at position 0 is the header, and tapping its itemView opens the list.
        idleUntil("the row's header") { row.findViewHolderForAdapterPosition(0) != null }
        row.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val list = startedActivity<FlashSalesListActivity>(main, FlashSalesListActivity::class.java.name)
        idleUntil("the list") { descendants<ComposeView>(list.window.decorView).isNotEmpty() }
        // The list holds only the backend's one sale.
        assertEquals(listOf("Flash sale: sourdough"), list.viewModel.items().map { it.information.name })
        assertFalse(list.isFinishing)
    }

    @Test
    fun aSaleAddedToTheRowShowsAfterTheOnesBefore() {
        val app = SignedInApp(backend, "fiona@example.com")
        selectSoho()
        deviceOnline()
        val main = app.launch() as MainActivity
        idleUntil("the flash sales row") { descendants<SeltaRiaView>(main.window.decorView).isNotEmpty() }
        val view = descendants<SeltaRiaView>(main.window.decorView).first()
        val row = descendants<RecyclerView>(view).first()
        row.scrollToPosition(1)
        idleUntil("the row's sale") { row.findViewHolderForAdapterPosition(1) != null }
        // The adapter's current bucket is reused, so the new row keeps the existing items in their
        // order with the added sale last.
        val bucket = (row.adapter as SeltaRiaAdapter).bucket
        val added = sale("9", 30).copy(store = StoreInformation(storeName = "Night Market"))
        // bucket.items!! + added builds a new list, copied into an ArrayList for the bucket, and
        // setDiscoverRow rebinds the row with it.
        view.setDiscoverRow(SeltaRiaBucket(bucket.copy(items = ArrayList(bucket.items!! + added))))
        // Position 2 is the added sale: the header is at 0 and the backend's sale at 1.
        row.scrollToPosition(2)
        idleUntil("the added sale") { row.findViewHolderForAdapterPosition(2) != null }
        val shown = row.findViewHolderForAdapterPosition(2)!!.itemView.findViewById<TextView>(R.id.storeName)
        assertEquals("Night Market", shown.text.toString())
    }

    @Test
    fun theListShowsTheSalesStillOnTheSoonestEndingFirst() {
        val bucket = DiscoverBucket(
            bucketTitle = "Flash sales",
            items = arrayListOf<BasicItem>(sale("1", 50), sale("2", -5), sale("3", 10)),
        )
        // Built from a SavedStateHandle holding the bucket under DiscoverBucket, as the list
        // screen receives it.
        val list = FlashSalesListVIewModel(SavedStateHandle(mapOf("DiscoverBucket" to bucket)))
        assertEquals("Flash sales", list.title)
        // Worked example: the sales end in 50, −5 and 10 minutes, so sale 2 is dropped as over and
        // the rest sort by end, 10 before 50, giving 3 then 1.
        assertEquals(listOf("3", "1"), list.items().map { it.information.itemId })
    }

    @Test
    fun theSurveyOfASaleNotOnYetTracksItsAnswersAndEndsWithThanks() {
        // Tracking is switched on and the manager's state refreshed before the view model is
        // built, so the answers below get recorded.
        val component = startMainApplication(backend).generatedComponent() as ApplicationComponent
        (component.consentRepositoryProvider.get() as ConsentRepository).setTrackingEnabled(true)
        val tracking = (component.eventTrackingManagerProvider.get() as EventTrackingManager).also { it.refreshTrackingState() }
        val page = SeltaRiaItemViewModel(SavedStateHandle(mapOf("SeltaRiaItem" to sale("7", 30))), tracking)
        // sale() set the end 30 minutes from its creation and a moment has passed since, so the
        // time left lies between 29 and 30 minutes.
        assertTrue(page.timeLeftMillis() in 29 * 60_000L..30 * 60_000L)

        assertEquals(SaleUiState.ComingSoon, page.comingSoon.value)
        // With no choice made, answer() moves ComingSoon to Question; once a choice is set it
        // moves Question to Thanks.
        page.answer()
        assertEquals(SaleUiState.Question, page.comingSoon.value)
        page.mutableSelectedItem.value = DistanceAnswer.UP_TO_3_KM
        page.answer()
        assertEquals(SaleUiState.Thanks, page.comingSoon.value)

        // Only the survey's events are kept: the first answer sends question 1 with no answer, and
        // the second sends question 2 with answer 2 for the UP_TO_3_KM choice.
        val answers = (component.analyticsProvider.get() as AnalyticsClient).events
            .filter { it.name == "temp_action_flash_sales_question" }
            .map { it.params }
        assertEquals(
            listOf(
                mapOf("action" to "answer", "question" to 1),
                mapOf("action" to "answer", "question" to 2, "answer" to 2),
            ),
            answers,
        )
    }
}
