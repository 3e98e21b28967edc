/*
 * Runs one of three click actions for the order activity, chosen by event. Event 0 shows an error
 * toast for a failed cancellation, event 1 goes back and any other event opens the help center for
 * this order. For event 0 the argument must be a Throwable. Every error path detaches the footer
 * before the toast.
 */
package app.order.callbacks

import android.content.Intent
import android.widget.Toast
import app.api.ApiException2
import com.app.tgtg.R
import com.app.tgtg.activities.helpdesk.HelpCenterActivity
import com.app.tgtg.activities.orderview.ManufacturerOrderActivity
import com.app.tgtg.model.remote.Order
import helpdesk.HelpCenterRequest
import helpdesk.HelpDeskCategory

class ClickHandlerLambda(private val activity: ManufacturerOrderActivity, private val event: Int) : Function1<Any?, Any> {
    override fun invoke(p: Any?): Any = when(event) {
        // For example, an ApiException2 with code CANCEL_FAILED_DEADLINE_EXCEEDED gives the
        // deadline message. Any other code, or a plain non-API Throwable, gives the generic
        // undefined-error message.
        0 -> {
            val error = p as Throwable
            val messageRes: Int
            if (error is ApiException2) {
                val code = error.code
                if (code == "CANCEL_FAILED_ALREADY_CANCELLED") {
                    activity.footerModel.detach()
                    messageRes = R.string.cancel_order_error_already_cancelled
                } else if (code == "CANCEL_FAILED_DEADLINE_EXCEEDED") {
                    activity.footerModel.detach()
                    messageRes = R.string.cancel_order_error_deadline_exceeded
                } else {
                    activity.footerModel.detach()
                    messageRes = R.string.generic_err_undefined_error
                }
            } else {
                activity.footerModel.detach()
                messageRes = R.string.generic_err_undefined_error
            }
            // Long toast with the resolved string. The trailing Unit gives this branch a non-null
            // result for the Any return type.
            Toast.makeText(activity, activity.getString(messageRes), Toast.LENGTH_LONG).show()
            Unit
        }
        1 -> activity.onBackPressedDispatcher.onBackPressed()
        else -> {
            // Wraps the model's default question in a one-element list. It is passed with the
            // current order, which may be null, in a HelpCenterRequest under the helpcenter extra.
            arrayListOf(
                activity.model.defaultQuestion()
            ).let {
                activity.startActivity(
                    Intent(
                            activity,
                            HelpCenterActivity::class.java
                        ).putExtra(
                            "helpcenter",
                            (HelpCenterRequest(R.string.helpdesk_topic_my_order,
                                HelpDeskCategory.ORDER, it,
                                activity.viewModel.orderState.value as Order?
                            ))
                        )
                )
                // Called right after startActivity so the slide animation applies to this
                // transition.
                activity.overridePendingTransition(
                        R.anim.slide_in_from_right_to_left,
                        R.anim.slide_out_from_right_to_left
                    )
                Unit
            }
        }
    }
}
