/*
 * Runs one of three contact-us topic actions chosen by kind: close the screen, report an issue for
 * the current order and then close, or switch the helper box to the general-issue text.
 */
package app.contactus

import com.app.tgtg.R
import com.app.tgtg.activities.main.MainActivity
import com.app.tgtg.activities.tabmepage.contactus.ContactUsActivity
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.launch

class ContactUsTopicAction(val activity: ContactUsActivity,
                           val kind: Int) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                activity.close()
            }
            1 -> {
                activity.viewModel.order?.orderId?.let { orderId ->
                    val model = activity.viewModel
                    // NonCancellable keeps sendOrderIssue running after the activity closes a few
                    // lines below, even if the view model's scope is cancelled.
                    model.viewModelScope.launch(NonCancellable) {
                        model.sendOrderIssue(orderId)
                    }
                }
                // Set whether or not an order id was present, so it applies even when nothing was
                // sent.
                MainActivity.refreshOnResume = true
                activity.close()
            }
            else -> { // general issue
                activity.showTitle(R.string.contact_us_helper_box_general_title)
                activity.showDescription(R.string.contact_us_helper_box_general_description)
                activity.hideHelper()
            }
        }
    }
}
