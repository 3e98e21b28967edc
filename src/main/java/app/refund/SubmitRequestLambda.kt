/*
 * Suspending task that asks the order repository for a refund of the order it was built with.
 */
package app.refund

import com.app.tgtg.activities.tabmepage.contactus.autorefund.AutoRefundViewModel
import common.TaskScope

class SubmitRequestLambda(
    val viewModel: AutoRefundViewModel,
    val orderId: String,
) : suspend (TaskScope) -> Unit {

    override suspend fun invoke(scope: TaskScope) {
        viewModel.orderRepository.requestRefund(orderId)
    }
}
