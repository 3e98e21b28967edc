/*
 * Drives the parcel tab end to end under Robolectric: opening it from the bottom bar, waiting for
 * its priced cards, buying a parcel through the checkout and the delivery-address form, recovering
 * from a failed load, and paging through the about screens. openParcelTab and parcelTab hand each
 * test the main screen with the tab's binding or list, and rowPriced finds a card by its price
 * text. The purchase test checks both the screens and the back end's records (stock, reserved
 * order, address, payment) at each step, so its steps must run in that order.
 */
package com.app.tgtg.activities.main.fragments.manufacturers

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.address.ManufactureAddressFragment
import app.checkout.EmbeddedCheckoutFragment
import app.common.AddressDetailsDialog
import app.common.CheckoutOverviewFragment
import app.ui.Destination
import com.app.tgtg.R
import com.app.tgtg.SignedInApp
import com.app.tgtg.activities.main.MainActivity
import com.app.tgtg.activities.main.fragments.manufacturers.about.ManufacturerAboutActivity
import com.app.tgtg.descendants
import com.app.tgtg.drawn
import com.app.tgtg.idleUntil
import com.app.tgtg.selectSoho
import com.app.tgtg.shownTab
import com.app.tgtg.shownViews
import com.app.tgtg.startedActivity
import com.app.tgtg.activities.postpurchase.PostPurchaseActivity
import java.util.concurrent.TimeUnit
import com.app.tgtg.activities.checkout.AndroidKeyStoreForTests
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowLooper
import stubs.backend.BackendStandIn

/**
 * From the launcher, the parcel tab (shown to a user of the parcels' country) lists
 * the manufacturers' parcels; a parcel's page shows its texts and buy button, which opens the
 * checkout; the reserved order takes a delivery address (refused while its postal code is empty)
 * in the user's country. The tab's info row opens the about pages, whose Next goes forward.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ParcelJobsTest {
    /**
     * JUnit creates a new instance for each test, so each test has its own back end, stopped after
     * it.
     */
    private val backend = BackendStandIn().start()

    /**
     * Runs before each test, so the keystore is installed before the app is launched.
     */
    @Before
    fun keystore() = AndroidKeyStoreForTests.install()

    @After
    fun stop() = backend.stop()

    /** The main screen with its parcel tab open. */
    private fun openParcelTab(app: SignedInApp): Pair<MainActivity, app.databinding.ManufacturerBinding> {
        // Soho is chosen before launch; the visibility assertion fails early for a user who is not
        // shown the parcel tab.
        selectSoho()
        val main = app.launch() as MainActivity
        val tab = main.binding!!.bottomNavigationBar.findViewById<View>(R.id.item_manufacturer)
        assertEquals(View.VISIBLE, tab.visibility)
        tab.performClick()
        // Returns at once with the pager fragment's binding; callers do their own waiting on it.
        return main to main.shownTab<app.manufacturer.details.ManufacturerPager>(Destination.MANUFACTURER).binding
    }

    /** The main screen with its parcel tab open and its parcels listed. */
    private fun parcelTab(app: SignedInApp): Pair<MainActivity, RecyclerView> {
        val (main, tab) = openParcelTab(app)
        // The £12.00 card marks a filled list: rowPriced scans only the list's current child
        // views, so it returns null until the cards are bound.
        idleUntil("the parcels") { rowPriced(tab.rvSpinner, "£12.00") != null }
        return main to tab.rvSpinner
    }

    /** The parcel card showing [price]. */
    private fun rowPriced(list: RecyclerView, price: String): View? =
        (0 until list.childCount).map { list.getChildAt(it) }
            .firstOrNull { it.findViewById<TextView>(R.id.tvPrice)?.text?.toString() == price }

    @Test
    fun aParcelIsBoughtWithADeliveryAddressInTheUsersCountry() {
        val app = SignedInApp(backend, "perry@example.com")
        val (main, list) = parcelTab(app)
        // The tap goes to the card's cvStore view inside the row found by price.
        rowPriced(list, "£12.00")!!.findViewById<View>(R.id.cvStore).performClick()
        val page = startedActivity<ManufacturerItemDetailsActivity>(main, ManufacturerItemDetailsActivity::class.java.name)
        // The subtitle fills after the page's load, so the test waits before reading the texts.
        idleUntil("the parcel's page") { page.binding.subtitleText.text.isNotEmpty() }
        assertEquals("Snack parcel", page.binding.subtitleText.text.toString())
        assertEquals("A box of crisps, nuts and bars near their best-before date.", page.binding.footerInclude.descriptionText.text.toString())
        assertEquals("£12.00", page.binding.footerInclude.priceText.text.toString())
        // Half a second after the load the page refreshes its stock; it stays open, its two FAQ
        // rows shown once each and its Reserve shown.
        val loaded = page.viewModel.item.value
        // Advances the main looper's clock a full second, past the half-second refresh.
        ShadowLooper.shadowMainLooper().idleFor(1, TimeUnit.SECONDS)
        // !== compares references, so any new item object ends the wait; a finishing page also
        // ends it, so the assertion below can report that case.
        idleUntil("the stock refresh") { page.viewModel.item.value !== loaded || page.isFinishing }
        assertFalse(page.isFinishing)
        // descendants collects every TextView; keeping only the question id leaves one entry per
        // FAQ row, so a repeated row would show as an extra entry.
        val faqs = descendants<TextView>(page.binding.footerInclude.faqContainer).filter { it.id == R.id.faqQuestionTvMnu }
        assertEquals(listOf("What is in the parcel?", "When will it arrive?"), faqs.map { it.text.toString() })
        val buy = page.binding.reserveButtonMnu
        assertEquals("Reserve", buy.text.toString())
        assertTrue(buy.isShown && buy.isEnabled)
        // No empty line shows; the surprise level's labels read their words, and its info button
        // shows the levels' explanation.
        val root = page.binding.root
        // Any shown TextView with empty text makes this list non-empty and fails the test.
        assertEquals(emptyList<View>(), shownViews(root).filter { it is TextView && it.text.isEmpty() })
        assertEquals(listOf("Surprise level", "Low", "High"), listOf(R.id.surpriseLevelTitleTv, R.id.lowTv, R.id.highTv).map { root.findViewById<TextView>(it).text.toString() })
        page.binding.footerInclude.infoButton.performClick()
        val tip = shownViews(page.binding.tooltipView).filterIsInstance<TextView>().map { it.text.toString() }
        // tip[3] is the fourth shown TextView in the tooltip, which must hold the medium level's
        // body.
        assertEquals(page.getString(R.string.mnu_surprise_tooltip_body_medium), tip[3])

        buy.performClick()
        // Waits until the fragment tagged CHECKOUT has an enabled buy button; the safe calls keep
        // polling while the fragment or its binding is not there yet.
        idleUntil("the checkout") {
            (page.supportFragmentManager.findFragmentByTag("CHECKOUT") as EmbeddedCheckoutFragment?)?.binding?.btnBuy?.isEnabled == true
        }
        val checkout = page.supportFragmentManager.findFragmentByTag("CHECKOUT") as EmbeddedCheckoutFragment
        checkout.binding!!.btnBuy.performClick()
        // The form is the first child fragment of the dialog tagged Manufacture.
        idleUntil("the delivery address form") {
            (page.supportFragmentManager.findFragmentByTag("Manufacture") as AddressDetailsDialog?)
                ?.childFragmentManager?.fragments?.firstOrNull() is ManufactureAddressFragment
        }
        val parcelId = backend.itemId("Snack parcel")
        // Read before any address is sent: the parcel's stock reads 49, and the reserved order's
        // id is non-null.
        assertEquals(49, backend.stock(parcelId))
        val orderId = backend.reservedOrder(app.email)!!
        val dialog = page.supportFragmentManager.findFragmentByTag("Manufacture") as AddressDetailsDialog
        val form = dialog.childFragmentManager.fragments.first() as ManufactureAddressFragment
        with(form.binding) {
            // Every field but the postal code is filled before submit, so only that field can be
            // refused.
            nameEtBlock.editText.setText("Perry Parcel")
            emailEtBlock.editText.setText("perry@example.com")
            phoneCountryCodeEditText.setText("44")
            phoneNumberEditText.setText("7700900123")
            address1EtBlock.editText.setText("12 Dean Street")
            cityEtBlock.editText.setText("London")
            submitButton.performClick()
        }
        // Without a postal code the form stays, the field marked, and nothing reaches the order.
        idleUntil("the postal code's warning") { form.binding.postalCodeEtBlock.helperTv.text.isNotEmpty() }
        assertEquals("This field is required", form.binding.postalCodeEtBlock.helperTv.text.toString())
        // null means the back end has no address stored for the order.
        assertNull(backend.deliveryAddress(orderId))

        form.binding.postalCodeEtBlock.editText.setText("W1D 3AH")
        form.binding.submitButton.performClick()
        idleUntil("the address at the order") { backend.deliveryAddress(orderId) != null }
        val address = backend.deliveryAddress(orderId)!!
        // The country is never typed into the form: GB has to come from the user's country.
        assertEquals("GB", address.country)
        assertEquals("W1D 3AH", address.postalCode)
        assertEquals("12 Dean Street", address.address1)
        // The order's overview follows; its pay button leads to the checkout's payment options.
        idleUntil("the order's overview") { dialog.childFragmentManager.fragments.firstOrNull() is CheckoutOverviewFragment }
        val overview = dialog.childFragmentManager.fragments.first() as CheckoutOverviewFragment
        // The back, info-edit and address-edit buttons each need an image and a content
        // description.
        overview.binding.run { assertTrue(listOf(ibBack, infoEditBtn, adressEditBtn).all { it.drawable != null && it.contentDescription != null }) }
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        overview.binding.btnBuy.performClick()
        // Index 2 is the checkout's third page, the payment options.
        idleUntil("the payment options") { checkout.currentPageIndex == 2 }
        // Draws the checkout dialog's window on each call, so rows bound since the last poll are
        // laid out before the search.
        fun cardRow(): TextView? {
            drawn(checkout.dialog!!.window!!.decorView)
            return descendants<TextView>(checkout.binding!!.optionList).firstOrNull { it.text.toString() == "Card" }
        }
        idleUntil("the card option") { cardRow() != null }
        val row = cardRow()!!.parent as View
        // Both icons in the card's row must be laid out with a height and carry a content
        // description.
        assertTrue(listOf(R.id.trashCan, R.id.arrow).all { row.findViewById<ImageView>(it).run { height > 0 && contentDescription != null } })
        (cardRow()!!.parent as View).performClick()
        // The parcel stays unpaid until the stand-in's payment is marked paid; then the purchase's
        // success screen opens.
        idleUntil("the payment") { backend.awaitingPayment(app.email) == orderId }
        // Only after the order is marked paid does the success screen start.
        backend.markPaid(orderId)
        val success = startedActivity<PostPurchaseActivity>(page, PostPurchaseActivity::class.java.name)
        // The success screen's saved state holds the order id under RECEIPT_ID.
        assertEquals(orderId, success.viewModel.savedStateHandle.get<String>("RECEIPT_ID"))
    }

    @Test
    fun theParcelTabShowsEachParcelsName() {
        val (main, list) = parcelTab(SignedInApp(backend, "nia@example.com"))
        // The list is drawn first so shownViews finds the item names, which are then compared in
        // list order.
        drawn(list)
        val names = shownViews(list, R.id.itemName).map { (it as TextView).text.toString() }
        assertEquals(listOf("Snack parcel", "Breakfast parcel"), names)
        // The tab's tip and order button stay hidden until a place is chosen: no empty line shows.
        val tab = main.shownTab<app.manufacturer.details.ManufacturerPager>(Destination.MANUFACTURER).requireView()
        // Any shown TextView with empty text in the tab's view fails this check.
        assertEquals(emptyList<View>(), shownViews(tab).filter { it is TextView && it.text.isEmpty() })
    }

    @Test
    fun aFailedParcelLoadShowsItsErrorAndItsRetryListsTheParcels() {
        // While this path is in failingPaths, requests to it fail, so the tab's first load ends in
        // its error view.
        backend.failingPaths += "api/manufactureritem/v1"
        val (main, tab) = openParcelTab(SignedInApp(backend, "fay@example.com"))
        idleUntil("the error view") { tab.errorView.isShown }
        val shown = shownViews(tab.errorView).filterIsInstance<TextView>()
        // The error view must show exactly the message and then the retry text.
        assertEquals(listOf(main.getString(R.string.generic_error_message), main.getString(R.string.generic_error_view_retry)), shown.map { it.text.toString() })
        // The back end is well again: the retry lists the parcels in place of the error.
        backend.failingPaths.clear()
        // last() is the retry text, by the order just asserted.
        shown.last().performClick()
        idleUntil("the parcels") { rowPriced(tab.rvSpinner, "£12.00") != null }
        assertFalse(tab.errorView.isShown)
    }

    @Test
    fun theAboutPagesGoForwardToTheirLastPage() {
        val (main, list) = parcelTab(SignedInApp(backend, "abe@example.com"))
        // The info row is the child holding aboutLayout; it is looked up again on each poll
        // because children change as the list binds.
        fun infoRow() = (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { it.findViewById<View>(R.id.aboutLayout) != null }
        idleUntil("the info row") { infoRow() != null }
        infoRow()!!.findViewById<View>(R.id.aboutLayout).performClick()
        val about = startedActivity<ManufacturerAboutActivity>(main, ManufacturerAboutActivity::class.java.name)
        val binding = about.binding!!
        // The pages run from index 0 to 2, and thirdButton moves forward one page per tap.
        assertEquals(0, binding.pager.currentItem)
        binding.thirdButton.performClick()
        idleUntil("the second page") { binding.pager.currentItem == 1 }
        binding.thirdButton.performClick()
        idleUntil("the last page") { binding.pager.currentItem == 2 }
        // On the last page the forward button is gone and secondButton is shown in its place.
        assertEquals(View.GONE, binding.thirdButton.visibility)
        assertEquals(View.VISIBLE, binding.secondButton.visibility)
        // The window is drawn so the last page's title view exists before the search.
        drawn(about.window.decorView)
        val title = descendants<TextView>(about.window.decorView).first { it.id == R.id.about3TitleTv }
        assertEquals(about.getString(R.string.mnu_about3_title), title.text.toString())
        binding.secondButton.performClick()
        // secondButton finishes only the about screen; the main screen underneath stays open.
        assertTrue(about.isFinishing)
        assertFalse(main.isFinishing)
    }
}
