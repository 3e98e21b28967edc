/*
 * Drives the store login screen from the me page into its sign-up and recommendation forms, then
 * checks what reached the backend. The sign-up test walks the form through its rules: it is
 * prefilled from the profile, refused and disabled while the e-mail is empty, enabled once an
 * address is typed, and sent only after the popup is confirmed. The recommendation test checks how
 * a national phone number is sent with the user's country calling code.
 */
package com.app.tgtg.activities.tabmepage.storelogin

import android.view.View
import android.widget.TextView
import com.app.tgtg.R
import com.app.tgtg.SignedInApp
import com.app.tgtg.customview.InputFieldView
import com.app.tgtg.idleUntil
import com.app.tgtg.startedActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import stubs.backend.BackendStandIn

/** The store login from the me page: a store signed up only once its required e-mail is given, then sent to the stand-in. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class StoreLoginJobTest {
    private val backend = BackendStandIn().start()

    @After
    fun stop() = backend.stop()

    @Test
    fun aStoreSignUpWithAnEmptyEmailIsRefusedUntilItIsGiven() {
        val app = SignedInApp(backend, "sam@example.com")
        // A user with a phone number on the profile, which the form starts with.
        runBlocking { app.users.updateUserData(app.users.getUser().copy(phoneCountryCode = "44", phoneNumber = "7400123456")).getOrThrow() }
        val (main, page) = app.openMePage()
        page.binding.miStoreLogin.performClick()
        val login = startedActivity<StoreLoginActivity>(main, StoreLoginActivity::class.java.name)
        login.findViewById<View>(R.id.btnStoreSignup).performClick()
        // The form's views exist only once the sign-up form is shown, so the lookups below wait
        // for its submit button.
        idleUntil("the sign-up form") { login.findViewById<View>(R.id.btnSignupSubmit) != null }
        val email = login.findViewById<InputFieldView>(R.id.inputSignupEmail)
        val phone = login.findViewById<InputFieldView>(R.id.inputSignupPhone)
        val submit = login.findViewById<View>(R.id.btnSignupSubmit)
        // The form starts with the user's own address and phone number; the user empties the address.
        assertEquals("sam@example.com", email.text)
        assertEquals("7400123456", phone.text)
        // An empty address, not a malformed one, is the case under test.
        email.setText("")
        submit.performClick()
        // The field's error line, under what was typed.
        val error = email.getChildAt(1) as TextView
        assertEquals(View.VISIBLE, error.visibility)
        assertEquals("Enter a valid e-mail address.", error.text.toString())
        // The refused click also disables the button.
        assertFalse(submit.isEnabled)
        // The wait on a condition that is already true comes before the mail check, so the check
        // does not run straight after the click.
        idleUntil { true }
        // No sign-up mail shows the empty form was never sent.
        assertTrue(backend.mailSubjects("sam@example.com").none { it.contains("Store sign-up") })

        email.setText("shop@example.com")
        // Typing a valid address enables submit again, with no click needed.
        assertTrue(submit.isEnabled)
        submit.performClick()
        // The sign-up asks for confirmation first.
        val popups = shadowOf(RuntimeEnvironment.getApplication())
        idleUntil("the confirmation") { popups.latestPopupWindow?.isShowing == true }
        popups.latestPopupWindow.contentView.findViewById<View>(R.id.btnPositive).performClick()
        // The acknowledgement is filed under the signed-in user's address, not under the address
        // typed into the form.
        idleUntil("the sign-up at the stand-in") { backend.mailSubjects("sam@example.com").contains("We got your message: Store sign-up") }
    }

    @Test
    fun aRecommendationSendsItsNationalPhoneNumberWithTheCountrysCode() {
        // A British user with no phone number on the profile.
        val (main, page) = SignedInApp(backend, "ray@example.com").openMePage()
        page.binding.miStoreLogin.performClick()
        val login = startedActivity<StoreLoginActivity>(main, StoreLoginActivity::class.java.name)
        login.findViewById<View>(R.id.btnRecommendStore).performClick()
        idleUntil("the recommendation form") { login.findViewById<View>(R.id.btnSendRecommendation) != null }
        login.findViewById<InputFieldView>(R.id.inputStoreName).setText("Corner Shop")
        // The number is typed with no country code.
        login.findViewById<InputFieldView>(R.id.inputPhone).setText("7400123456")
        login.findViewById<View>(R.id.btnSendRecommendation).performClick()
        idleUntil("the recommendation at the stand-in") { backend.supportRequests("ray@example.com").isNotEmpty() }
        // The calling code comes from the user's country, not from the form. For a British user,
        // 7400123456 is sent as +447400123456 in the message.
        assertEquals("Store name = Corner Shop, Phone number = +447400123456", backend.supportRequests("ray@example.com").single().message)
    }
}
