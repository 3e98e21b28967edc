/*
 * Drives the help center through real activities under Robolectric, against a BackendStandIn
 * server made for each test instance and stopped after it. Each test reaches HelpCenterActivity by
 * a different route: an order's help button, the me page's help desk entry, or discover's
 * dynamic-pricing card. startedActivity picks up the screen the previous one started, and
 * idleUntil waits for content that loads asynchronously. The checks then read the contact form's
 * view model and bindings, or the texts on the help screen.
 */
package com.app.tgtg.activities.helpdesk

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.discover.cards.DynamicPricingView
import app.support.ContactMethod
import app.support.ContactUsReason
import com.app.tgtg.R
import com.app.tgtg.SignedInApp
import com.app.tgtg.descendants
import com.app.tgtg.activities.main.MainActivity
import com.app.tgtg.activities.tabmepage.contactus.ContactUsActivity
import com.app.tgtg.idleUntil
import com.app.tgtg.selectSoho
import com.app.tgtg.showsText
import com.app.tgtg.shownViews
import com.app.tgtg.startedActivity
import com.app.tgtg.tapText
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import stubs.backend.BackendStandIn

/**
 * The help center from the me page lists the help desk's questions, from an order the
 * order's; a tapped question shows its answer, whose need help leads to the contact form (about
 * the order, from an order); discover's dynamic-pricing card opens the how-it-works answer.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class HelpCenterJobTest {
    /**
     * JUnit builds a new instance for each test method, so every test gets its own started server;
     * the value start() returns is what the tests call and what stop() ends.
     */
    private val backend = BackendStandIn().start()

    /**
     * Stopping after each test keeps a server from running on into the next test.
     */
    @After
    fun stop() = backend.stop()

    @Test
    fun needHelpFromAnOrdersAnswerOpensTheContactFormWithTheOrder() {
        val app = SignedInApp(backend, "jon@example.com")
        // The paid order is the one whose id the contact form must carry at the end.
        val order = app.paidOrder("Bread & pastries")
        val (main, page) = app.openMePage()
        page.binding.miBagsSaved.performClick()
        // The order list is named by its class name as a string, so the activity is typed only as
        // Activity.
        val history = startedActivity<Activity>(main, "com.app.tgtg.activities.tabmepage.impact.orderList.OrderListActivity")
        // The history fills in asynchronously; single() on the next line throws on zero or several
        // cards, so the wait and the one paid order make it find exactly one.
        idleUntil("the order in the history") { shownViews(history.window.decorView, R.id.cardView).isNotEmpty() }
        shownViews(history.window.decorView, R.id.cardView).single().performClick()
        val orderScreen = startedActivity<Activity>(history, "com.app.tgtg.activities.orderview.OrderActivity")
        // The order's parts, the overview with its help after the pickup section.
        val parts = orderScreen.findViewById<RecyclerView>(R.id.rvOrder)
        // More than one item must be bound, because the help button sits in a row after the first.
        idleUntil("the order's parts") { (parts.adapter?.itemCount ?: 0) > 1 }
        // Scrolling to position 1 makes the RecyclerView bind that row, so btnHelp exists among
        // the shown views.
        parts.scrollToPosition(1)
        idleUntil("the order's help") { shownViews(orderScreen.window.decorView, R.id.btnHelp).isNotEmpty() }
        shownViews(orderScreen.window.decorView, R.id.btnHelp).single().performClick()

        val help = startedActivity<HelpCenterActivity>(orderScreen, HelpCenterActivity::class.java.name)
        // The store-closed question is tapped because its need-help path sets
        // ContactMethod.STORE_CLOSED, checked below.
        tapText(help.window.decorView, help.getString(R.string.helpdesk_question_store_closed))
        tapText(help.window.decorView, help.getString(R.string.helpdesk_need_help))
        val form = startedActivity<ContactUsActivity>(help, ContactUsActivity::class.java.name)
        // The order id passes from the order screen through the help center to the contact form's
        // view model.
        assertEquals(order.orderId, form.viewModel.order?.orderId)
        assertEquals(ContactUsReason.BAD_ORDER_EXPERIENCE, form.viewModel.reason)
        assertEquals(ContactMethod.STORE_CLOSED, form.viewModel.contactMethod)
        // The selected-order line is visible only because the form was opened with an order.
        assertEquals(View.VISIBLE, form.binding.tvSelectedOrder.visibility)
        assertEquals(form.getString(R.string.contact_us_method_store_closed), form.binding.tvSelectedMethod.text.toString())
    }

    @Test
    fun theMePageHelpListsQuestionsAndAQuestionShowsItsAnswer() {
        // openMePage returns the main activity and the me page fragment as a pair.
        val (main, page) = SignedInApp(backend, "kim@example.com").openMePage()
        page.binding.helpDesk.performClick()
        val help = startedActivity<HelpCenterActivity>(main, HelpCenterActivity::class.java.name)
        val screen = help.window.decorView
        // Waiting for one question is enough; the no-show question is expected in the same list
        // once it has loaded.
        idleUntil("the help desk's questions") { showsText(screen, help.getString(R.string.helpdesk_question_how_it_works)) }
        assertTrue(showsText(screen, help.getString(R.string.helpdesk_question_no_show)))
        tapText(screen, help.getString(R.string.helpdesk_question_claim_refund))
        // The question stays on screen beside its answer, which the next assertion checks.
        idleUntil("the answer") { showsText(screen, help.getString(R.string.helpdesk_answer_claim_refund)) }
        assertTrue(showsText(screen, help.getString(R.string.helpdesk_question_claim_refund)))
        // Asking for a refund leads to the contact form, here about no order.
        tapText(screen, help.getString(R.string.helpdesk_need_help))
        // Opened from the me page, the help center has no order to pass, so the form's order is
        // null.
        assertNull(startedActivity<ContactUsActivity>(help, ContactUsActivity::class.java.name).viewModel.order)
    }

    @Test
    fun theDynamicPricingCardOpensTheHowItWorksAnswer() {
        val app = SignedInApp(backend, "ola@example.com")
        // The dynamic-price flag is set for this user before launch, so discover's first load
        // includes the card.
        backend.enrol(app.email, "APP_TRK_CC_HELP_CENTER_DYNAMIC_PRICE", "ON")
        // A location is chosen before launch so discover has somewhere to load from.
        selectSoho()
        val main = app.launch()
        idleUntil("the dynamic-pricing card") { descendants(main.window.decorView, DynamicPricingView::class.java).isNotEmpty() }
        // The tap goes to the card's subtitle, not to the card itself.
        descendants(main.window.decorView, DynamicPricingView::class.java).single().binding.subtitle.performClick()
        val help = startedActivity<HelpCenterActivity>(main, HelpCenterActivity::class.java.name)
        val screen = help.window.decorView
        idleUntil("the answer") { showsText(screen, help.getString(R.string.helpdesk_answer_how_it_works)) }
        // The how-it-works answer is shown together with the dynamic-price answer.
        assertTrue(showsText(screen, help.getString(R.string.helpdesk_answer_dynamic_price)))
    }
}
