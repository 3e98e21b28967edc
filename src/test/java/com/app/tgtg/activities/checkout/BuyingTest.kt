/*
 * Drives the purchase flow under Robolectric against a BackendStandIn started for each test
 * instance and stopped after it, with the Android keystore installed before each test. itemPage
 * and checkout are the shared first steps: itemPage launches the app, taps the discover card and
 * waits for the bag's page, and checkout taps Reserve and waits for the sheet's buy button to
 * enable; payWith then picks a method. Each wait is an idleUntil on a condition rather than a
 * fixed pause, and a one-second idleMainLooper comes before taps on newly shown screens, the delay
 * the donation test names for the safe-click guard. The backend is both observer and trigger: its
 * stock counts and awaitingPayment are read, and payment completes only when a test calls
 * markPaid.
 */
package com.app.tgtg.activities.checkout

import android.app.NotificationManager
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import com.app.tgtg.activities.postpurchase.email.EmailPromptFragment
import com.app.tgtg.activities.postpurchase.emailexplanation.EmailExplanationFragment
import com.app.tgtg.activities.postpurchase.notification.SolleTiaFragment
import com.app.tgtg.activities.postpurchase.phoneexplanation.PhoneExplanationFragment
import com.app.tgtg.activities.postpurchase.phone.DrareFenFragment
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import app.checkout.EmbeddedCheckoutFragment
import app.repository.VoucherRepository
import app.discover.cards.BucketCardView
import app.discover2.StoreView
import com.app.tgtg.activities.donations.DonationActivity
import com.app.tgtg.activities.storeview.StoreViewActivity
import com.app.tgtg.R
import com.app.tgtg.SignedInApp
import com.app.tgtg.activities.itemview.ItemViewActivity
import com.app.tgtg.activities.main.MainActivity
import com.app.tgtg.activities.postpurchase.PostPurchaseActivity
import com.app.tgtg.descendants
import com.app.tgtg.drawn
import com.app.tgtg.deviceOnline
import com.app.tgtg.idleUntil
import com.app.tgtg.payWith
import com.app.tgtg.model.remote.item.response.BasicItem
import com.app.tgtg.model.remote.order.OrderInfo
import com.app.tgtg.model.remote.order.OrderState
import com.app.tgtg.model.remote.voucher.VoucherState
import com.app.tgtg.selectSoho
import com.app.tgtg.startedActivity
import com.app.tgtg.startedIntent
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import com.app.tgtg.shownViews
import kotlinx.coroutines.runBlocking
import java.util.concurrent.TimeUnit
import org.robolectric.shadows.ShadowLooper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import stubs.backend.BackendStandIn

/**
 * From the launcher, a discover card opens the bag's page (and from there its store's
 * page), its reserve button the checkout, and the chosen method the payment sheet, which waits
 * until the order is paid (only the stand-in's markPaid pays) and then opens the purchase's
 * success screen; a charity's donation card leads the same way to a donation.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class BuyingTest {
    /**
     * JUnit creates a new test instance for each test method, so each test gets its own backend
     * starting from the same stock and users.
     */
    private val backend = BackendStandIn().start()

    /**
     * Runs before each test; install registers the provider only once per JVM.
     */
    @Before
    fun keystore() = AndroidKeyStoreForTests.install()

    @After
    fun stop() = backend.stop()

    /** The bag's page, opened by a tap on its discover card, with its reserve button ready. */
    private fun itemPage(app: SignedInApp, itemName: String): ItemViewActivity {
        selectSoho()
        deviceOnline()
        val main = app.launch() as MainActivity
        // The card is looked up again on each call because the discover list binds its cards
        // asynchronously; it is matched by the bound item's name, and the safe cast skips a card
        // whose item is not a BasicItem.
        fun card() = descendants<StoreView>(main.window.decorView)
            .firstOrNull { (it.item as? BasicItem)?.information?.name == itemName }
        idleUntil("the discover card of $itemName") { card() != null }
        // idleUntil has just seen the card, so the non-null assertion holds unless the list
        // rebinds in between.
        card()!!.performClick()
        val page = startedActivity<ItemViewActivity>(main, ItemViewActivity::class.java.name)
        // The wait is for a click listener rather than visibility, since a click on the button
        // before it is wired would do nothing.
        idleUntil("the reserve button") { page.binding.actionButton.hasOnClickListeners() }
        return page
    }

    /** The checkout sheet the reserve button opens, its methods loaded. */
    private fun checkout(page: ItemViewActivity): EmbeddedCheckoutFragment {
        page.binding.actionButton.performClick()
        // The fragment may not have been added yet, so the nullable cast and safe calls leave the
        // condition false instead of throwing until the sheet exists and btnBuy is enabled.
        idleUntil("the checkout") {
            (page.supportFragmentManager.findFragmentByTag("EmbeddedCheckoutFragment") as EmbeddedCheckoutFragment?)
                ?.binding?.btnBuy?.isEnabled == true
        }
        // The fragment is looked up again because the idleUntil block yields only a Boolean.
        return page.supportFragmentManager.findFragmentByTag("EmbeddedCheckoutFragment") as EmbeddedCheckoutFragment
    }

    @Test
    fun twoBagsReservedFromADiscoverCardArePaidByCardAndTheSuccessScreenOpens() {
        val app = SignedInApp(backend, "pat@example.com")
        // Gives the user a phone number through the repository before launch, blocking until the
        // call ends; getOrThrow fails the test on an error result.
        runBlocking { app.users.updateUserData(app.users.getUser().copy(phoneNumber = "7700900123")).getOrThrow() }
        // Notifications are switched off at the shadowed manager, the device state the prompt
        // chain further down relies on.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)
        val page = itemPage(app, "Bread & pastries")
        assertEquals("Reserve", page.binding.actionButton.text.toString())
        assertEquals("£3.50", page.binding.priceText.text.toString())
        assertTrue(page.binding.pickupDateText.text.isNotEmpty())
        assertTrue(page.binding.pickupTimeText.text.contains(" - "))
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        // Every shown Button or ImageButton must carry text or a drawable: wordless looks only at
        // TextView text and ImageView drawables, so a Button passes with text and an ImageButton
        // passes with an image.
        val blank = shownViews(page.window.decorView).filter { (it is Button || it is ImageButton) && wordless(it) }
        assertTrue(blank.toString(), blank.isEmpty())
        val placeholders = shownViews(page.window.decorView).filterIsInstance<TextView>().map { it.text.toString() }
        // Compares whole texts for equality, so a longer text that merely contains one of these
        // words still passes.
        assertTrue(placeholders.toString(), placeholders.none { it in listOf("Title", "Description", "Label", "Header", "Hint", "Error") })

        val checkout = checkout(page)
        // One tap must give 2, so the sheet starts at a single bag.
        checkout.binding!!.ivIncreaseQuantity.performClick()
        assertEquals("2", checkout.binding!!.tvSelectedQuantity.text.toString())
        payWith(page, checkout, "Card")
        val itemId = backend.itemId("Bread & pastries")
        // Worked numbers: the cancel test shows the bag at 4 in stock (3 after one reserved, 4
        // after the cancel), so reserving two here leaves 4 − 2 = 2, and reserving happens before
        // any payment.
        assertEquals(2, backend.stock(itemId))
        // The order id comes from the backend's record of a pending payment for this user, not
        // from the app.
        val orderId = idleUntilPaymentStarted(app)
        // Before markPaid the order is only RESERVED, so the payment sheet by itself does not
        // complete it.
        assertEquals(OrderInfo.OrderInfoState.RESERVED, runBlocking { app.api.getOrderStatus(orderId).getOrThrow().state })

        // Only after this does the flow move on; startedActivity then takes the
        // PostPurchaseActivity started from the item page.
        backend.markPaid(orderId)
        val success = startedActivity<PostPurchaseActivity>(page, PostPurchaseActivity::class.java.name)
        idleUntil("the success screen") { success.findViewById<TextView>(R.id.title)?.text?.isNotEmpty() == true }
        // The success screen gets the order id and quantity as saved-state entries under
        // RECEIPT_ID and QUANTITY; the quantity must equal the 2 chosen on the sheet.
        assertEquals(orderId, success.viewModel.savedStateHandle.get<String>("RECEIPT_ID"))
        assertEquals(2, success.viewModel.savedStateHandle.get<Int>("QUANTITY"))

        // The prompts follow one another as the flow chains them: notifications (off on this
        // device), the receipt by e-mail (sent to the typed address), then the phone number.
        fun shown() = (success.supportFragmentManager.findFragmentById(R.id.fragment_container) as NavHostFragment)
            .childFragmentManager.fragments.last()
        // shown() re-reads the nav host's child fragments on every call and takes the last one,
        // which is the destination currently on screen.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        // The success screen's negative button starts the chain of prompts.
        success.findViewById<View>(R.id.btnNegative).performClick()
        idleUntil("the notification prompt") { shown() is SolleTiaFragment }
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        (shown() as SolleTiaFragment).binding!!.identifier.let { it as View }.performClick()
        idleUntil("the e-mail explanation") { shown() is EmailExplanationFragment }
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        (shown() as EmailExplanationFragment).binding!!.startedAt.let { it as View }.performClick()
        idleUntil("the e-mail prompt") { shown() is EmailPromptFragment }
        val prompt = shown() as EmailPromptFragment
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS)
        // No error is shown before any typing: the check passes when the error text is hidden or
        // empty, after three seconds of looper time.
        assertTrue(prompt.binding!!.errorText.let { !it.isShown || it.text.isEmpty() })
        // The continue button needs both visible content and a content description.
        assertFalse(wordless(prompt.binding!!.positiveButton) || prompt.binding!!.positiveButton.contentDescription.isNullOrEmpty())
        prompt.binding!!.emailField.setText("pat.receipts@example.com")
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        prompt.binding!!.positiveButton.performClick()
        idleUntil("the phone explanation") { shown() is PhoneExplanationFragment }
        // The backend keeps mail subjects per recipient, so this proves the receipt went to the
        // typed address rather than the account's.
        assertTrue(backend.mailSubjects("pat.receipts@example.com").any { it.startsWith("Your order of") })

        // The phone prompt refuses a number too short, with its error, and saves a valid one.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        // The explanation's continue button is found by id on the fragment's view instead of
        // through a typed binding.
        shown().requireView().findViewById<View>(R.id.btnContinue).performClick()
        idleUntil("the phone prompt") { shown() is DrareFenFragment }
        val phone = (shown() as DrareFenFragment).binding!!
        // The country code arrives prefilled as 44 without the test typing it; once saved, the
        // profile holds it as +44.
        assertEquals("44", phone.etCountryCode.text.toString())
        phone.etPhoneNumber.setText("12")
        phone.btnContinue.performClick()
        // Two digits fail validation, and the error appears straight after the click, with no idle
        // needed, showing the invalid-number string.
        assertEquals(View.VISIBLE, phone.errorText.visibility)
        assertEquals(success.getString(R.string.phone_prompt_error_unvalid_number), phone.errorText.text.toString())
        phone.etPhoneNumber.setText("7700900456")
        phone.btnContinue.performClick()
        // Saving goes through the backend, so the profile is fetched again until it carries the
        // new number.
        idleUntil("the number saved") { runBlocking { app.users.fetchUserData().getOrThrow() }.phoneNumber == "7700900456" }
        assertEquals("+44", runBlocking { app.users.fetchUserData().getOrThrow() }.phoneCountryCode)
    }

    @Test
    fun aBagPaidWithTheWelcomeVoucherUsesItUp() {
        val app = SignedInApp(backend, "val@example.com")
        val vouchers = app.component.voucherRepositoryProvider.get() as VoucherRepository
        // The voucher is added before the bag page opens, so the first checkout already offers it.
        runBlocking { vouchers.addVoucher("WELCOME5").getOrThrow() }
        val page = itemPage(app, "Bread & pastries")
        // The checkout's button pays with the voucher.
        val first = checkout(page)
        // Kept so that, by identity, the second sheet's own load can later be told apart from this
        // one.
        val firstMethods = first.viewModel.paymentMethodsResponse!!
        val buy = first.binding!!.btnBuy
        // With a usable voucher the buy button names it and pays with it directly; no method page
        // is visited before the payment starts.
        assertTrue(buy.text.toString(), buy.text.contains("Welcome: one free bag"))
        buy.performClick()
        val voucherOrder = idleUntilPaymentStarted(app)
        backend.markPaid(voucherOrder)
        // Its one bag spent, the voucher is no longer one to pay with.
        assertEquals(VoucherState.EXPIRED, runBlocking { vouchers.fetchVoucherList().getOrThrow() }.vouchers!!.single().state)
        // Back from the success screen, Reserve again on the same page: the new sheet waits for its
        // own load of the methods (not the last sheet's, which the activity's view model kept), and
        // the spent voucher is offered neither on its button nor among the other ways to pay.
        startedIntent(page, PostPurchaseActivity::class.java.name)
        page.binding.actionButton.performClick()
        fun sheet() = page.supportFragmentManager.findFragmentByTag("EmbeddedCheckoutFragment") as EmbeddedCheckoutFragment?
        idleUntil("the second checkout's own load") {
            val enabled = sheet()?.binding?.btnBuy?.isEnabled == true
            val methods = sheet()?.viewModel?.paymentMethodsResponse
            // Fails at once, instead of waiting out the timeout, if a sheet enables its button
            // while still bound to the first load's response; the wait ends only when an enabled
            // sheet holds a different, non-null response.
            assertFalse("the spent methods bound", enabled && methods === firstMethods)
            enabled && methods != null && methods !== firstMethods
        }
        val again = sheet()!!
        assertFalse(again.binding!!.btnBuy.text.toString(), again.binding!!.btnBuy.text.contains("Welcome"))
        // The button must be laid out and clickable, not merely present, before it is tapped.
        assertTrue(again.binding!!.btnBuy.run { isShown && width > 0 && height > 0 && hasOnClickListeners() })
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        again.binding!!.btnBuy.performClick()
        // Page index 2 is the payment options page and 1 the checkout page, as
        // theOptionsPageGoesBackToTheCheckout shows.
        idleUntil("the options page") { again.currentPageIndex == 2 }
        fun rows(): List<String> {
            // drawn runs on the dialog's decor view before each read, since the options list lives
            // in the dialog's window and not in the activity's.
            drawn(again.dialog!!.window!!.decorView)
            return descendants<TextView>(again.binding!!.optionList).map { it.text.toString() }
        }
        idleUntil("the payment options") { "Card" in rows() }
        assertTrue(rows().toString(), rows().none { it.contains("Welcome") })

        // A second bag bought on the same page by card, to its end: paid at the stand-in, then
        // the success screen of that order.
        val card = descendants<TextView>(again.binding!!.optionList).first { it.text.toString() == "Card" }.parent as View
        // The tap goes to the parent row of the "Card" text, which must have a size and a listener
        // for performClick to do anything.
        assertTrue(card.width > 0 && card.height > 0 && card.hasOnClickListeners())
        card.performClick()
        // Waiting until the payment fragment is resumed makes sure its view exists for requireView
        // below.
        idleUntil("the payment sheet") { page.supportFragmentManager.findFragmentByTag("EmbeddedPaymentFragment")?.isResumed == true }
        val paying = page.supportFragmentManager.findFragmentByTag("EmbeddedPaymentFragment") as app.checkout.PaymentFragment
        assertEquals("Card", paying.requireView().findViewById<TextView>(R.id.tvPaymentMethod).text.toString())
        val cardOrder = idleUntilPaymentStarted(app)
        // A new order is created for the card payment; the voucher order is not reused.
        assertTrue(cardOrder != voucherOrder)
        assertEquals(OrderInfo.OrderInfoState.RESERVED, runBlocking { app.api.getOrderStatus(cardOrder).getOrThrow().state })
        backend.markPaid(cardOrder)
        val success = startedActivity<PostPurchaseActivity>(page, PostPurchaseActivity::class.java.name)
        assertEquals(cardOrder, success.viewModel.savedStateHandle.get<String>("RECEIPT_ID"))
        // Once paid, the order is ACTIVE at the backend and nothing is left awaiting payment for
        // this user.
        assertEquals(OrderState.ACTIVE, backend.orderState(cardOrder))
        assertNull(backend.awaitingPayment(app.email))
    }

    @Test
    fun aCancelledPaymentGivesTheOrderUpAndTheBagsGoBackOnSale() {
        val app = SignedInApp(backend, "cass@example.com")
        val page = itemPage(app, "Bread & pastries")
        // payWith returns the payment sheet, whose cancel button is used below.
        val sheet = payWith(page, checkout(page), "PayPal")
        val orderId = idleUntilPaymentStarted(app)
        // Worked numbers: one bag reserved takes the stock from 4 to 3.
        assertEquals(3, backend.stock(backend.itemId("Bread & pastries")))

        sheet.requireView().findViewById<View>(R.id.btnCancelPayment).performClick()
        // Cancelling hands the reserved bag back, so the stock returns to 4.
        idleUntil("the order given up") { backend.stock(backend.itemId("Bread & pastries")) == 4 }
        assertEquals(OrderInfo.OrderInfoState.USER_ABORTED, runBlocking { app.api.getOrderStatus(orderId).getOrThrow().state })
        // The checkout opens again for the bag as it is now.
        idleUntil("the checkout again") { page.supportFragmentManager.findFragmentByTag("CHECKOUT") != null }
        // The page's item data is refreshed to the restored stock.
        assertEquals(4, page.viewModel.item.value!!.itemsAvailable)

        // Reserved again, then the sheet is swiped away before a method is picked: the order is
        // given up too.
        val again = page.supportFragmentManager.findFragmentByTag("CHECKOUT") as EmbeddedCheckoutFragment
        idleUntil("the reserve button") { again.binding?.btnBuy?.isEnabled == true }
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        again.binding!!.btnBuy.performClick()
        idleUntil("the options page") { again.currentPageIndex == 2 }
        // Tapping buy reserves again before any method is picked, so the stock is back at 3.
        assertEquals(3, backend.stock(backend.itemId("Bread & pastries")))
        // cancel() dismisses the dialog as a swipe or Back would; the wait for 4 then shows that
        // the reservation was released.
        again.dialog!!.cancel()
        idleUntil("the reservation given up") { backend.stock(backend.itemId("Bread & pastries")) == 4 }
    }

    @Test
    fun theOptionsPageGoesBackToTheCheckout() {
        val page = itemPage(SignedInApp(backend, "bea@example.com"), "Bread & pastries")
        val sheet = checkout(page)
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        sheet.binding!!.btnBuy.performClick()
        idleUntil("the options page") { sheet.currentPageIndex == 2 }
        // Its Back button is shown there and leads back to the checkout page.
        assertTrue(sheet.binding!!.btnGoBack.isShown)
        sheet.binding!!.btnGoBack.performClick()
        idleUntil("the checkout page") { sheet.currentPageIndex == 1 }
    }

    @Test
    fun theItemsStoreLinkOpensTheStorePage() {
        val page = itemPage(SignedInApp(backend, "sol@example.com"), "Bread & pastries")
        // The share icon must be laid out and carry its accessibility label.
        assertTrue(page.binding.shareIcon.run { isShown && height > 0 && contentDescription == "Share" })
        // The store row sits inside the address module's own binding.
        page.binding.addressModule.binding.storeInfoLayout.performClick()
        val store = startedActivity<StoreViewActivity>(page, StoreViewActivity::class.java.name)
        idleUntil("the store") { store.viewModel().storeInfo.value != null }
        assertEquals("Corner Bakery", store.viewModel().storeInfo.value!!.storeName)
        // A set adapter means the store's sections have been bound.
        idleUntil("the store's sections") { store.adapter != null }
        assertFalse(store.isFinishing)
        assertNull(store.viewModel().status.value)
    }

    @Test
    fun aCharityDonatesAMealFromTheDiscoverCard() {
        val app = SignedInApp(backend, "cara@example.com")
        // Makes the user a charity at the backend, then fetches the profile again so the app holds
        // that flag before launch.
        backend.makeCharity(app.email)
        runBlocking { app.users.fetchUserData().getOrThrow() }
        selectSoho()
        deviceOnline()
        val main = app.launch() as MainActivity
        idleUntil("the donation card") { descendants<BucketCardView>(main.window.decorView).isNotEmpty() }
        // A card takes taps from a second after start on (the app's safe-click guard).
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        descendants<BucketCardView>(main.window.decorView).first().performClick()
        val donation = startedActivity<DonationActivity>(main, DonationActivity::class.java.name)
        assertEquals("Your donation pays for a warm meal cooked from surplus food.", donation.binding.content.description.text.toString())

        donation.binding.btnPositive.performClick()
        idleUntil("the checkout") {
            (donation.supportFragmentManager.findFragmentByTag("CHECKOUT") as EmbeddedCheckoutFragment?)?.binding?.btnBuy?.isEnabled == true
        }
        val checkout = donation.supportFragmentManager.findFragmentByTag("CHECKOUT") as EmbeddedCheckoutFragment
        // For a donation, the buy button reads Donate instead of Reserve.
        assertEquals("Donate", checkout.binding!!.btnBuy.text.toString())
        checkout.binding!!.donationTwo.performClick()
        payWith(donation, checkout, "Card")
        val orderId = idleUntilPaymentStarted(app)
        // The donation item's stock is checked the same way as a bag's, since the order reserves
        // it as soon as payment starts.
        assertEquals(998, backend.stock(backend.itemId("Donate a meal")))

        backend.markPaid(orderId)
        val success = startedActivity<PostPurchaseActivity>(donation, PostPurchaseActivity::class.java.name)
        // The success screen is told it follows a donation through the IS_DONATION saved-state
        // entry.
        assertEquals(true, success.viewModel.savedStateHandle.get<Boolean>("IS_DONATION"))
    }

    /** A button with neither a word nor an icon. */
    private fun wordless(v: View) = (v as? TextView)?.text.isNullOrEmpty() && (v as? ImageView)?.drawable == null

    /** The order the payment sheet pays, once the stand-in holds a payment for it. */
    private fun idleUntilPaymentStarted(app: SignedInApp): String {
        // Waits until the backend holds a pending payment for this user's email.
        idleUntil("the payment") { backend.awaitingPayment(app.email) != null }
        // Read a second time because the idleUntil block yields only whether to stop.
        return backend.awaitingPayment(app.email)!!
    }
}
