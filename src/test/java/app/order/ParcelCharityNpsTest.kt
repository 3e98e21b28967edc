package app.order

import android.app.Activity
import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.app.tgtg.R
import com.app.tgtg.SignedInApp
import com.app.tgtg.activities.orderview.ManufacturerOrderActivity
import com.app.tgtg.activities.orderview.OrderActivity
import com.app.tgtg.activities.orderview.statusText
import com.app.tgtg.activities.orderview.tvProcessedTitle
import com.app.tgtg.activities.orderview.tvReceivedTitle
import com.app.tgtg.activities.orderview.tvItemName
import com.app.tgtg.activities.tabmepage.impact.orderList.OrderListActivity
import com.app.tgtg.descendants
import com.app.tgtg.deviceOnline
import com.app.tgtg.idleUntil
import com.app.tgtg.model.remote.Order
import com.app.tgtg.model.remote.order.OrderState
import com.app.tgtg.startedActivity
import java.io.File
import java.net.URL
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowDownloadManager
import org.robolectric.shadows.ShadowLooper
import stubs.backend.BackendStandIn

/**
 * A parcel's own order screen, a charity order's pickup document and the NPS survey, each order
 * opened from the me page's order history.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ParcelCharityNpsTest {
    /**
     * Started in the initializer, and JUnit builds a new instance for every test method, so each
     * test gets its own server.
     */
    private val backend = BackendStandIn().start()

    @After
    fun stop() = backend.stop()

    /** The screen the order history's row titled [title] opens. */
    private fun <T : Activity> openFromHistory(app: SignedInApp, title: String, screen: Class<T>): T {
        // The saved-bags click starts the history list from the main activity, so main is the
        // activity startedActivity inspects.
        val (main, page) = app.openMePage()
        page.binding.miBagsSaved.performClick()
        val list = startedActivity<OrderListActivity>(main, OrderListActivity::class.java.name)
        var row: View? = null
        // The list fills asynchronously, so this polls for a TextView whose text equals title
        // exactly. row is a captured var so that the match found inside the wait is kept for the
        // next step.
        idleUntil("the row of $title") { row = texts(list.binding.orderList).firstOrNull { it.text == title }; row != null }
        // The text view is not the click target. This walks up the parents, a sequence that ends
        // at the first non-View parent, to the nearest ancestor with id cardView and clicks it. If
        // no ancestor has that id, first throws NoSuchElementException.
        generateSequence(row) { it.parent as? View }.first { it.id == R.id.cardView }.performClick()
        // The caller names the screen class the row must open: ManufacturerOrderActivity for a
        // parcel, OrderActivity for a store's order.
        return startedActivity(list, screen.name)
    }

    /** A paid snack parcel of a new user [email], and its screen opened from the order history. */
    private fun paidParcel(email: String): Pair<Order, ManufacturerOrderActivity> {
        val app = SignedInApp(backend, email)
        val parcel = app.paidOrder("Snack parcel")
        val screen = openFromHistory(app, "Snack parcel", ManufacturerOrderActivity::class.java)
        // The view model loads the order after the screen is created. Waiting for orderState keeps
        // the tests from reading views that still hold layout texts.
        idleUntil("the parcel") { screen.viewModel.orderState.value != null }
        return parcel to screen
    }

    /** The texts the parcel's status layout once held in place of the order's. */
    private val placeholders = listOf("Title", "Item name", "Status", "Order info", "Received title", "Received date",
        "Processed title", "Processed date", "Completed title", "Completed date")

    /**
     * Used both to find a history row and to collect every text a screen holds.
     */
    private fun texts(root: View): List<TextView> = descendants(root)

    /** The device's download manager doing download [id]: the file from the server, then its broadcast. */
    private fun completeDownload(context: Context, id: Long) {
        // Robolectric's download manager only records enqueued requests and fetches nothing, so
        // the test does the download itself.
        val manager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        // The shadow of the recorded request exposes the destination and URI the app set when it
        // enqueued it; getRequest needs the same id the app got back.
        val request = Shadow.extract<ShadowDownloadManager.ShadowRequest>(shadowOf(manager).getRequest(id))
        File(request.destination.path!!).apply { parentFile!!.mkdirs() }.writeBytes(URL(request.uri.toString()).readBytes())
        // The completion broadcast carries the enqueued id, so the app's receiver can match it to
        // its own download.
        context.sendBroadcast(Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id))
    }

    @Test
    fun aParcelOrderOpensItsOwnScreenWithItsTexts() {
        val (parcel, screen) = paidParcel("pat@example.com")

        assertEquals("Snack parcel", screen.binding.footer.tvItemName.text.toString())
        assertEquals(screen.getString(R.string.order_status_state_active), screen.binding.footer.statusText.text.toString())
        // isShown is false under any hidden ancestor, so only texts a user could see are compared
        // with the placeholders. The assertion message lists them all if one slips through.
        val shown = texts(screen.binding.root).filter { it.isShown }.map { it.text.toString() }
        assertTrue(shown.toString(), shown.none { it in placeholders })
        // Opening it changed nothing at the server.
        assertEquals(OrderState.ACTIVE, backend.orderState(parcel.orderId!!))
    }

    @Test
    fun aCancelledParcelShowsTheStepsOfItsRefund() {
        val (parcel, screen) = paidParcel("paul@example.com")
        deviceOnline()
        // A second after the screen opened (its buttons ignore taps in the clock's first second).
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        screen.binding.header.tvCancelAction.performClick()
        // A lambda rather than a value: latestPopupWindow is null until the cancel tap shows a
        // popup, and each later read must see the current window.
        val popup = { shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow }
        idleUntil("the cancel popup") { popup()?.isShowing == true }
        popup().contentView.findViewById<View>(R.id.btnPositive).performClick()

        idleUntil("the cancellation") { backend.orderState(parcel.orderId!!) == OrderState.CANCELLED }
        val footer = screen.binding.footer
        // The screen refreshes on its own after the cancel, so its status text is polled rather
        // than read once.
        idleUntil("the cancelled status") { footer.statusText.text == screen.getString(R.string.order_status_state_cancelled) }
        assertTrue(footer.tvReceivedTitle.isShown)
        // Once cancelled, the received and processed rows carry the refund texts instead of the
        // usual step titles.
        assertEquals(screen.getString(R.string.order_status_reversal_cancel_received), footer.tvReceivedTitle.text.toString())
        assertEquals(screen.getString(R.string.order_status_reversal_cancel_processed), footer.tvProcessedTitle.text.toString())
        val shown = texts(screen.binding.root).filter { it.isShown }.map { it.text.toString() }
        assertTrue(shown.toString(), shown.none { it in placeholders })
    }

    @Test
    fun aCharityOrdersPickupDocumentIsDownloadedAndOpened() {
        val app = SignedInApp(backend, "cara@example.com")
        // The account is marked as a charity before the order is paid.
        backend.makeCharity("cara@example.com")
        val order = app.paidOrder("Bread & pastries")
        // Unlike a parcel's row, a store order's history row is titled with the store, not the
        // item.
        val screen = openFromHistory(app, "Corner Bakery - Soho", OrderActivity::class.java)
        val sheet = screen.binding.orderBottomSheet
        // The collect button stays disabled until the order has loaded.
        idleUntil("tap to collect") { sheet.tapToCollectBtn.isEnabled }
        // A charity names who collects; the pickup document carries the name.
        sheet.tapToCollectBtn.performClick()
        val popup = { shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow }
        idleUntil("who is collecting") { popup()?.isShowing == true }
        popup().contentView.findViewById<EditText>(R.id.etName).setText("Cara Lee")
        popup().contentView.findViewById<View>(R.id.btnPositive).performClick()

        // The view model keeps the id of the download it enqueued in orderTimestamp, and the test
        // reads that id from there.
        idleUntil("the download") { screen.viewModel.orderTimestamp != null }
        completeDownload(screen, screen.viewModel.orderTimestamp!!)
        // peek leaves the intent in place; nextStartedActivity then takes it off the queue for the
        // checks.
        idleUntil("a viewer") { shadowOf(screen).peekNextStartedActivity()?.action == Intent.ACTION_VIEW }
        val opened = shadowOf(screen).nextStartedActivity
        assertEquals("application/pdf", opened.type)
        // The viewer gets the downloaded file through the app's file provider.
        assertEquals("content://com.app.tgtg/documents/Charity_${order.orderId}", opened.data.toString())
        // The file is read back from the app's external Documents directory, the same file the
        // content URI hands to the viewer.
        val document = File(screen.getExternalFilesDir("Documents"), "Charity_${order.orderId}").readText()
        // A PDF file begins with the %PDF header.
        assertTrue(document.startsWith("%PDF"))
        assertTrue(document.contains("Collected by Cara Lee"))
    }

    @Test
    fun theNpsSurveyOfADeliveredParcelSendsItsScore() {
        val app = SignedInApp(backend, "nina@example.com")
        val parcel = app.paidOrder("Snack parcel")
        backend.deliverParcel(parcel.orderId!!)
        val screen = openFromHistory(app, "Snack parcel", ManufacturerOrderActivity::class.java)
        val survey = screen.binding.header
        idleUntil("the survey") { survey.npsLayout.visibility == View.VISIBLE }
        // The score buttons are added to the rating view after the survey layout becomes visible,
        // so they get a wait of their own.
        idleUntil("the score buttons") { survey.npsRatingView.findViewById<View>(R.id.buttonRate9) != null }

        survey.npsRatingView.findViewById<View>(R.id.buttonRate9).performClick()
        // Tapping a score switches the rating view to its feedback page; sending from there posts
        // the score.
        idleUntil("the feedback page") { survey.npsRatingView.findViewById<View>(R.id.feedbackView).visibility == View.VISIBLE }
        survey.npsRatingView.findViewById<EditText>(R.id.feedbackInput).setText("Tasty")
        survey.npsRatingView.findViewById<View>(R.id.sendButton).performClick()

        idleUntil("the score at the server") { backend.npsScore(parcel.orderId!!) != null }
        assertEquals(9, backend.npsScore(parcel.orderId!!))
        // Once the score is sent, the whole survey layout is hidden.
        assertEquals(View.GONE, survey.npsLayout.visibility)
    }
}
