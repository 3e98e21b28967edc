/*
 * Handles three order-screen clicks chosen by index, always taking the OrderActivity from the
 * module's context. Index 0 checks connectivity and then shows a cancel-confirmation warning, with
 * dynamic-price wording when the view model's current order has a dynamic price. Index 1 shows a
 * dialog with the order's collection info. Other indexes launch the help center with the order and
 * a fixed question list.
 */
package app.order.state

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.Toast
import app.common.AlertDialogBuilder
import com.app.tgtg.R
import com.app.tgtg.activities.helpdesk.HelpCenterActivity
import com.app.tgtg.activities.orderview.OrderActivity
import com.app.tgtg.model.remote.Order
import helpdesk.HelpCenterParams
import helpdesk.HelpDeskCategory
import helpdesk.HelpDeskQuestion
import app.util.ViewUtils

// index 0: cancel the order, 1: show collection info, otherwise: open the help center
class OrderClickHandler(val module: OrderOverviewModule, val index: Int) :
    (View) -> Unit {
    override fun invoke(view: View) {
        if (index == 0) {
            val activity = module.context as OrderActivity
            // The connectivity check comes first, so no cancel dialog appears while offline; a
            // long toast shows instead.
            if (!ViewUtils.isOnline(activity)) {
                Toast.makeText(
                    activity,
                    R.string.generic_error_unable_to_connect_to_internet_please_try_again_later,
                    Toast.LENGTH_LONG
                ).show()
                return
            }
            // A null order counts as not dynamically priced and falls through to the standard
            // dialog.
            val isDynamicPrice: Boolean =
                (activity.viewModel.order.value as Order?)?.hasDynamicPrice ?: false
            if (isDynamicPrice) {
                // Only the dynamic-price variant passes a description string; the standard dialog
                // passes null.
                activity.showWarningDialog(
                    R.string.dynamic_pricing_cancel_order_popup_title,
                    R.string.dynamic_pricing_cancel_order_popup_button_positive,
                    R.string.dynamic_pricing_cancel_order_popup_button_negative,
                    activity.getString(R.string.dynamic_pricing_cancel_order_popup_description)
                )
                return
            }
            activity.showWarningDialog(
                R.string.cancel_order_popup_title,
                R.string.cancel_order_popup_positive_btn,
                R.string.cancel_order_popup_negative_btn,
                null
            )
        } else if (index == 1) {
            val builder: AlertDialogBuilder = AlertDialogBuilder(module.context as Activity)
            builder.setTitle(R.string.order_what_is_next_important_title)
            // The order is read from the module rather than the view model, and checkNotNull
            // throws an IllegalStateException if it has not been set.
            builder.message = checkNotNull(module.order).itemCollectionInfo
            builder.setPositiveButton(R.string.allergens_popup_positive_button)
            builder.show()
        } else {
            val activity: OrderActivity = module.context as OrderActivity
            val helpDeskCategory: HelpDeskCategory = HelpDeskCategory.ORDER
            // The seven questions are passed in this fixed order as the help center's topic list.
            val questions: List<HelpDeskQuestion> = arrayListOf(
                activity.helpDeskConstant.firstOrderQuestion(),
                activity.helpDeskConstant.secondOrderQuestion(),
                activity.helpDeskConstant.thirdOrderQuestion(),
                activity.helpDeskConstant.fourthOrderQuestion(),
                activity.helpDeskConstant.fifthOrderQuestion(),
                activity.helpDeskConstant.sixthOrderQuestion(),
                activity.helpDeskConstant.seventhOrderQuestion()
            )

            // Without a current order nothing happens; the click is ignored.
            val order = activity.viewModel.order.value as Order?
            if (order != null) {
                val params: HelpCenterParams =
                    HelpCenterParams(R.string.helpdesk_topic_my_order, helpDeskCategory, questions, order)
                val intent: Intent = Intent(activity, HelpCenterActivity::class.java)
                // The receiving activity has to read the params under the same "helpcenter" key.
                intent.putExtra("helpcenter", params)
                activity.startActivity(intent)
                activity.overridePendingTransition(
                    R.anim.slide_in_from_right_to_left,
                    R.anim.slide_out_from_right_to_left
                )
            }
        }
    }
}
