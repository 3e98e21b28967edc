/*
 * Drives the contact form through its UI the way a user would. A contactus link opens
 * DeepLinkActivity, which leads through the splash screen to ContactUsActivity. The test picks the
 * order from a dialog's RecyclerView and the store-closed method from an AlertDialog. It then
 * submits without a description, to see the refusal toast and that nothing reached the backend.
 * Finally it submits with text and checks the refund screen that opens and the request the backend
 * recorded. Each asynchronous step is awaited with idleUntil before the next click.
 */
package com.app.tgtg.activities.tabmepage.contactus

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import app.support.ContactMethod
import app.support.ContactUsReason
import com.app.tgtg.R
import com.app.tgtg.SignedInApp
import com.app.tgtg.activities.deeplink.DeepLinkActivity
import com.app.tgtg.idleUntil
import com.app.tgtg.shownViews
import com.app.tgtg.startedActivity
import com.app.tgtg.startedIntent
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubs.backend.BackendStandIn

/**
 * The contact form, opened by its link about an order: the user picks the order and what
 * went wrong, describes it and sends the request, which reaches the stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ContactUsJobTest {
    private val backend = BackendStandIn().start()

    @After
    fun stop() = backend.stop()

    @Test
    fun aRequestAboutAPickedOrderReachesSupport() {
        val app = SignedInApp(backend, "hal@example.com")
        val order = app.paidOrder("Bread & pastries")
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("sampleapp://contactus/order"))
        // setup() takes DeepLinkActivity through create, start and resume. The splash screen is
        // then looked up by its class name, given as a string.
        val entry = Robolectric.buildActivity(DeepLinkActivity::class.java, link).setup().get()
        val splash = startedActivity<Activity>(entry, "com.app.tgtg.activities.login.SplashActivity")
        val form = startedActivity<ContactUsActivity>(splash, ContactUsActivity::class.java.name)
        // orderAdapter is null until the orders to pick from are there, so clicking the order row
        // before it is set would be too early.
        idleUntil("the orders to pick from") { form.orderAdapter != null }

        // The order, from the list its row opens.
        form.binding.tvSelectedOrder.performClick()
        // The picker is found as the one RecyclerView among the dialog's shown views; single()
        // fails if there is none or more than one.
        val orders = shownViews(form.dialog.window!!.decorView).filterIsInstance<RecyclerView>().single()
        idleUntil("the order rows") { orders.childCount > 0 }
        // Clicking the first row picks an order, and the assertion checks it is the one paidOrder
        // created.
        orders.getChildAt(0).performClick()
        assertEquals(order.orderId, form.viewModel.order?.orderId)

        // What went wrong.
        form.binding.tvSelectedMethod.performClick()
        val methods = ShadowDialog.getLatestDialog() as AlertDialog
        // The row position is taken from the ordinal of ContactMethod, so this relies on the
        // dialog listing the methods in enum order.
        methods.listView.performItemClick(null, ContactMethod.STORE_CLOSED.ordinal, 0)
        assertEquals(form.getString(R.string.contact_us_method_store_closed), form.binding.tvSelectedMethod.text.toString())

        // Without a description the request is refused.
        form.binding.submitButton.performClick()
        // Waiting until a toast exists keeps the next line from reading a null text.
        idleUntil("the refusal") { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("Tell us what happened", ShadowToast.getTextOfLatestToast())
        // An empty list for the address shows the refused submit never reached the backend.
        assertTrue(backend.supportRequests("hal@example.com").isEmpty())

        form.binding.messageInput.setText("The shop was closed when I came.")
        form.binding.submitButton.performClick()
        // A paid order's request is offered an automatic refund.
        startedIntent(form, "com.app.tgtg.activities.tabmepage.contactus.autorefund.AutoRefundActivity")
        // single() also proves the earlier refused submit added no request.
        val sent = backend.supportRequests("hal@example.com").single()
        assertEquals(order.orderId, sent.orderId)
        assertEquals(ContactUsReason.BAD_ORDER_EXPERIENCE, sent.topic)
        assertEquals(ContactMethod.STORE_CLOSED, sent.contactMethod)
        assertEquals("The shop was closed when I came.", sent.message)
    }
}
