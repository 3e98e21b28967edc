package app.contactus

import android.view.View
import com.app.tgtg.activities.tabmepage.contactus.ContactUsActivity
import com.braintreepayments.api.q_2

/**
 * Delayed steps of the contact form; kind 1 runs when the cancelled order popup is left (it opens
 * the order and closes the form), any other kind after the header faded out for a user without
 * orders (the faded header leaves the layout).
 */
class ContactUsClickHandler(private val activity: ContactUsActivity, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            1 -> {
                val order = activity.viewModel.order
                if (order != null) q_2.J(activity, order.orderId, order.orderType, null)
                activity.close()
            }
            else -> {
                activity.binding.helperBoxTitle.visibility = View.GONE
                activity.binding.titleText.visibility = View.GONE
            }
        }
    }
}
