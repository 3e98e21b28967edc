/*
 * Click handler for the auto-refund screen: action 0 selects the original-payment refund type, and
 * any other value selects the refuse-refund type on the activity.
 */
package app.refund

import android.view.View
import com.app.tgtg.activities.tabmepage.contactus.autorefund.AutoRefundActivity
import com.app.tgtg.model.remote.support.RefundType

class AutoRefundClickListener(val activity: AutoRefundActivity, val action: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (action) {
            0 -> activity.selectRefundType(RefundType.ORIGINAL_PAYMENT)
            else -> activity.selectRefundType(RefundType.REFUSE_REFUND)
        }
    }
}
