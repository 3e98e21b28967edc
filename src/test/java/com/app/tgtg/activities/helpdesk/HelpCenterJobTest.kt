package com.app.tgtg.activities.helpdesk

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.support.ContactMethod
import app.support.ContactUsReason
import com.app.tgtg.R
import com.app.tgtg.SignedInApp
import com.app.tgtg.activities.main.MainActivity
import com.app.tgtg.activities.tabmepage.contactus.ContactUsActivity
import com.app.tgtg.idleUntil
import com.app.tgtg.shownViews
import com.app.tgtg.startedActivity
import com.app.tgtg.tapText
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import stubs.backend.BackendStandIn

/**
 * J49: from an order (me page, order history, the order), the help center lists the order's
 * questions; a question's answer leads to the contact form about that order.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class HelpCenterJobTest {
    private val backend = BackendStandIn().start()

    @After
    fun stop() = backend.stop()

    @Test
    fun aQuestionOpensTheContactFormWithTheOrder() {
        val app = SignedInApp(backend, "jon@example.com")
        val order = app.paidOrder("Bread & pastries")
        val (main, page) = app.openMePage()
        page.binding.miBagsSaved.performClick()
        val history = startedActivity<Activity>(main, "com.app.tgtg.activities.tabmepage.impact.orderList.OrderListActivity")
        idleUntil("the order in the history") { shownViews(history.window.decorView, R.id.cardView).isNotEmpty() }
        shownViews(history.window.decorView, R.id.cardView).single().performClick()
        val orderScreen = startedActivity<Activity>(history, "com.app.tgtg.activities.orderview.OrderActivity")
        // The order's parts, the overview with its help after the pickup section.
        val parts = orderScreen.findViewById<RecyclerView>(R.id.rvOrder)
        idleUntil("the order's parts") { (parts.adapter?.itemCount ?: 0) > 1 }
        parts.scrollToPosition(1)
        idleUntil("the order's help") { shownViews(orderScreen.window.decorView, R.id.btnHelp).isNotEmpty() }
        shownViews(orderScreen.window.decorView, R.id.btnHelp).single().performClick()

        val help = startedActivity<HelpCenterActivity>(orderScreen, HelpCenterActivity::class.java.name)
        tapText(help.window.decorView, help.getString(R.string.helpdesk_question_store_closed))
        val form = startedActivity<ContactUsActivity>(help, ContactUsActivity::class.java.name)
        assertEquals(order.orderId, form.viewModel.order?.orderId)
        assertEquals(ContactUsReason.BAD_ORDER_EXPERIENCE, form.viewModel.reason)
        assertEquals(ContactMethod.STORE_CLOSED, form.viewModel.contactMethod)
        assertEquals(View.VISIBLE, form.binding.tvSelectedOrder.visibility)
        assertEquals(form.getString(R.string.contact_us_method_store_closed), form.binding.tvSelectedMethod.text.toString())
    }
}
