/*
 * Drives the account screens through real activity launches under Robolectric. Each test signs a
 * user in against its own started backend and opens settings from the me page. It then follows
 * clicks from screen to screen, taking each new activity with startedActivity from the activity
 * that launched it and the expected class name. Checks read the views and also the server side,
 * such as the backend's mail subjects or what the app's API returns, so a passing test shows the
 * change reached the server. Asynchronous steps are gated with idleUntil before each check.
 */
package com.app.tgtg.activities.tabmepage.settings

import android.view.View
import android.widget.ListView
import android.widget.TextView
import androidx.test.platform.app.InstrumentationRegistry
import com.app.tgtg.R
import com.app.tgtg.SignedInApp
import com.app.tgtg.activities.tabmepage.settings.accountdetails.profile.ProfileActivity
import com.app.tgtg.activities.tabmepage.settings.accountdetails.profile.edit.EditDataActivity
import com.app.tgtg.activities.tabmepage.settings.accountdetails.profile.edit.address.EditAddressActivity
import com.app.tgtg.customview.InputFieldView
import com.app.tgtg.model.remote.user.requests.UserAddress
import app.ui.editaddress.UserAddressType
import com.app.tgtg.activities.tabmepage.settings.paymentdetail.PaymentDetailActivity
import com.app.tgtg.activities.tabmepage.settings.paymentdetail.vouchers.addvoucher.AddVoucherActivity
import com.app.tgtg.activities.tabmepage.settings.paymentdetail.vouchers.voucherdetail.VoucherDetailActivity
import com.app.tgtg.idleUntil
import com.app.tgtg.startedActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import stubs.backend.BackendStandIn

/** The account screens under the me page's settings row: the profile and the vouchers. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class AccountScreensTest {
    /**
     * JUnit 4 builds a new instance of the class for each test method, so every test starts its
     * own backend here and no server state carries over between tests.
     */
    private val backend = BackendStandIn().start()

    /**
     * Paired with the field initialiser: without it, each test would leave the backend it started
     * unstopped.
     */
    @After
    fun stop() = backend.stop()

    /**
     * Shared entry for all three tests. It opens the me page, clicks its settings row and returns
     * the SettingsActivity started from the main activity. Callers then click one of its rows to
     * reach the screen under test.
     */
    private fun settings(app: SignedInApp): SettingsActivity {
        val (main, page) = app.openMePage()
        page.binding.miSettings.performClick()
        return startedActivity(main, SettingsActivity::class.java.name)
    }

    /** A new e-mail address waits for its link; cancelling the change keeps the old one. */
    @Test
    fun theEmailIsChangedAndTheChangeCancelled() {
        val app = SignedInApp(backend, "eve@example.com")
        val settings = settings(app)
        settings.binding.miMyProfile.performClick()
        val profile = startedActivity<ProfileActivity>(settings, ProfileActivity::class.java.name)
        profile.findViewById<View>(R.id.rowEmail).performClick()
        val edit = startedActivity<EditDataActivity>(profile, EditDataActivity::class.java.name)
        // A malformed address, the same in both fields, is refused as such.
        edit.binding.emailInput.setText("eve.new.example.com")
        edit.binding.confirmInput.setText("eve.new.example.com")
        edit.binding.actionButton.performClick()
        // error is null when no error is shown, so the safe call turns a missing error into a
        // failed comparison against null rather than a NullPointerException.
        assertEquals("Enter a valid e-mail address.", edit.binding.emailInput.error?.toString())
        // Second attempt with a well-formed address that matches in both fields, so this click
        // gets past validation.
        edit.binding.emailInput.setText("eve.new@example.com")
        edit.binding.confirmInput.setText("eve.new@example.com")
        edit.binding.actionButton.performClick()
        // Robolectric's shadow of the application tracks popup windows, and latestPopupWindow is
        // the one shown most recently, which here is the confirmation.
        val popups = shadowOf(RuntimeEnvironment.getApplication())
        // The wait keeps going while latestPopupWindow is still null or hidden, because comparing
        // null with true gives false.
        idleUntil("the confirmation") { popups.latestPopupWindow?.isShowing == true }
        assertEquals("We sent a link to eve.new@example.com. Your address changes once you open it.",
            popups.latestPopupWindow.contentView.findViewById<TextView>(R.id.tvDescription).text.toString())
        // The server side is checked too: the confirmation mail is filed under the new address,
        // not the old one.
        assertTrue(backend.mailSubjects("eve.new@example.com").contains("Confirm your new e-mail address"))

        // Back on the e-mail later: the pending change is shown with a way to cancel it.
        profile.findViewById<View>(R.id.rowEmail).performClick()
        // A second EditDataActivity, started anew, so the pending state it shows must come from
        // what it loads and not from the first edit screen's views.
        val again = startedActivity<EditDataActivity>(profile, EditDataActivity::class.java.name)
        // Both the verification layout and the cancel button must be visible before the cancel
        // button is clicked.
        idleUntil("the pending change") { again.binding.verifyEmailLayout.visibility == View.VISIBLE && again.binding.cancelEmailBtn.visibility == View.VISIBLE }
        assertEquals("Confirm eve.new@example.com with the link we sent you.", again.binding.verifyEmailDescription.text.toString())
        again.binding.cancelEmailBtn.performClick()
        idleUntil("the change cancelled") { again.binding.verifyEmailLayout.visibility == View.GONE }
        // The field falls back to the old address. The API status confirms the server no longer
        // holds a pending change: EMAIL_VERIFIED rather than the VERIFY_EMAIL_CHANGE that
        // SettingsJobsTest sees while a change is pending.
        assertEquals("eve@example.com", again.binding.emailInput.text.toString())
        assertEquals("EMAIL_VERIFIED", runBlocking { app.api.getEmailStatus().getOrThrow().status })
    }

    /** An edited home address keeps its save button when the same country is picked again. */
    @Test
    fun anEditedAddressCanBeSavedAfterPickingItsCountryAgain() {
        val app = SignedInApp(backend, "hal@example.com")
        // The home address is set on the users' update object and pushed with updateUserData
        // before any screen opens, so the profile row has an address to edit.
        app.users.getUserUpdate().userAddresses = listOf(UserAddress(address1 = "1 Carnaby Street", city = "London",
            postalCode = "W1F 9PS", country = "GB", userAddressType = UserAddressType.HOME))
        runBlocking { app.users.updateUserData(app.users.getUserUpdate()).getOrThrow() }
        val settings = settings(app)
        settings.binding.miMyProfile.performClick()
        val profile = startedActivity<ProfileActivity>(settings, ProfileActivity::class.java.name)
        profile.findViewById<View>(R.id.rowHomeAddress).performClick()
        val edit = startedActivity<EditAddressActivity>(profile, EditAddressActivity::class.java.name)
        val save = edit.findViewById<View>(R.id.ibAction)
        edit.findViewById<InputFieldView>(R.id.inputFieldCity).setText("Westminster")
        // Editing one field makes the save button visible. This is the state that picking the
        // country again must not undo.
        assertEquals(View.VISIBLE, save.visibility)
        // The country field is clicked only once popupWindow exists, since the steps below read
        // its content view and its countries through it.
        idleUntil("the countries") { edit.popupWindow != null }
        edit.findViewById<View>(R.id.countryField).performClick()
        val countries = edit.popupWindow!!.contentView.findViewById<ListView>(R.id.countryList)
        // A ListView creates its row views during layout, so childCount stays at zero until the
        // rows are laid out.
        idleUntil("the country rows") { countries.childCount > 0 }
        // Finds GB, the country the address already has, so the pick below reselects the same
        // country.
        val uk = edit.popupWindow!!.countries.indexOfFirst { it.iso == "GB" }
        // performItemClick is given the row view, its position and its id, as a tap on that row
        // would report them.
        countries.performItemClick(countries.getChildAt(uk), uk, countries.getItemIdAtPosition(uk))
        assertEquals(View.VISIBLE, save.visibility)
        save.performClick()
        // confirmedLiveData turning true marks the save as done, and only then is the server read
        // back.
        idleUntil("the saved address") { edit.viewModel.confirmedLiveData.value == true }
        // single() fails if the user has more than one address, so this also checks that the save
        // replaced the home address rather than adding a second one.
        assertEquals("Westminster", runBlocking { app.api.getUserData().getOrThrow() }.userAddresses?.single()?.city)
    }

    /** A voucher added from the payment details shows there once back; bound to stores, it lists them in its details. */
    @Test
    fun aVoucherAddedFromThePaymentDetailsShowsThereAndListsItsStores() {
        val settings = settings(SignedInApp(backend, "val@example.com"))
        settings.binding.miPaymentMethods.performClick()
        val payment = startedActivity<PaymentDetailActivity>(settings, PaymentDetailActivity::class.java.name)
        val vouchers = payment.binding.rvActiveVouchers
        // The add button is clicked only once the scroll view is visible, after the payment
        // methods have loaded.
        idleUntil("the payment methods") { payment.binding.scrollView.visibility == View.VISIBLE }
        payment.binding.addVoucher.performClick()
        val add = startedActivity<AddVoucherActivity>(payment, AddVoucherActivity::class.java.name)
        add.binding.codeInput.setText("SOHO2")
        add.binding.confirmButton.performClick()
        // A valid code opens VoucherDetailActivity from the add screen. Back is pressed there
        // through the back-press dispatcher to return toward the payment details.
        startedActivity<VoucherDetailActivity>(add, VoucherDetailActivity::class.java.name).onBackPressedDispatcher.onBackPressed()
        // Still empty here: the payment details have not reloaded while the add screen covered
        // them.
        assertEquals(0, payment.voucherAdapter.adapterItemCount)
        // The system restarts the payment details, which the add screen covered.
        InstrumentationRegistry.getInstrumentation().callActivityOnRestart(payment)
        // findViewHolderForAdapterPosition returns null until the RecyclerView has laid out
        // position 0, so this waits for the reloaded row.
        idleUntil("the voucher") { vouchers.findViewHolderForAdapterPosition(0) != null }
        val row = vouchers.findViewHolderForAdapterPosition(0)!!.itemView
        // The list row shows a generic title, while the detail screen below shows the voucher's
        // own title.
        assertEquals("Voucher", row.findViewById<TextView>(R.id.tvVoucherItemTitle).text.toString())
        row.performClick()

        // This time the detail is started from the payment details, not from the add screen.
        val detail = startedActivity<VoucherDetailActivity>(payment, VoucherDetailActivity::class.java.name)
        // filteredStores stays null until the voucher's stores are loaded, so the title and the
        // store popup are read only after that.
        idleUntil("the voucher's stores") { detail.filteredStores != null }
        assertEquals("Two bags in Soho", detail.findViewById<TextView>(R.id.tvVoucherTitle).text.toString())
        detail.findViewById<View>(R.id.tvViewAdditionalDetails).performClick()
        val popups = shadowOf(RuntimeEnvironment.getApplication())
        idleUntil("the store list") { popups.latestPopupWindow?.isShowing == true }
        val list = popups.latestPopupWindow.contentView.findViewById<android.widget.LinearLayout>(R.id.llStoreList)
        // Each child of the store list is a TextView naming one store. Mapping over childCount
        // collects them in order, so the list must hold exactly the one store the voucher is bound
        // to.
        assertEquals(listOf("Corner Bakery - Soho"), (0 until list.childCount).map { (list.getChildAt(it) as TextView).text.toString() })
    }
}
