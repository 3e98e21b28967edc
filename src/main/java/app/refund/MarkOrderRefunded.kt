package app.refund

import com.app.tgtg.activities.tabmepage.contactus.autorefund.AutoRefundViewModel

/**
 * After a granted refund: the device's copy of the order is replaced by the server's, which now
 * carries the refund.
 */
internal suspend fun markOrderRefunded(viewModel: AutoRefundViewModel, orderId: String) {
    viewModel.orderRepository.fetchAndCacheOrder(orderId)
}
