/*
 * Handles clicks from the order rating view. Type 0 opens the contact-us screen for a bad order
 * experience with the current order attached. Any other type forwards the clicked view to
 * OrderRatingModuleView.onStarClick along with the owner.
 */
package app.order.state

import android.content.Intent
import android.view.View
import com.app.tgtg.R
import com.app.tgtg.activities.orderview.OrderActivity
import com.app.tgtg.activities.tabmepage.contactus.ContactUsActivity
import com.app.tgtg.model.remote.Order
import app.support.ContactUsReason
import app.support.ContactUsTopicGroup
import app.support.SupportParams

// type 0: contact support about the order, otherwise: handle a rating star click
class OrderContactClickHandler(val type: Int, val owner: OrderRatingModuleView) : (View) -> Unit {
    override fun invoke(view: View) {
        if (type == 0) {
            val activity = owner.context as OrderActivity
            // The order comes from the activity's view model; when it is null the click does
            // nothing.
            val order = activity.viewModel.order.value as Order?
            if (order != null) {
                val reason = ContactUsReason.BAD_ORDER_EXPERIENCE
                val params = SupportParams(ContactUsTopicGroup.CONSUMER, reason, true, null, order, true, "order")
                val intent = Intent(activity, ContactUsActivity::class.java)
                intent.putExtra("entryData", params)
                // Request code 1000 is what identifies this screen's result when it returns to the
                // activity's onActivityResult.
                activity.startActivityForResult(intent, 1000)
                activity.overridePendingTransition(
                    R.anim.slide_in_from_right_to_left,
                    R.anim.slide_out_from_right_to_left
                )
            }
        } else {
            // The owner is passed explicitly because onStarClick is called on the class, not on an
            // instance.
            OrderRatingModuleView.onStarClick(owner, view)
        }
    }
}
