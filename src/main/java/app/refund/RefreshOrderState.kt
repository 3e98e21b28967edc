package app.refund

import logging.Logger
import app.tasks.TaskRunner
import app.work.TaskWrapper
import com.app.tgtg.activities.tabmepage.contactus.autorefund.AutoRefundViewModel
import com.app.tgtg.model.remote.brief.BriefOrder
import kotlinx.coroutines.delay

/**
 * Writes the given order to the local database, logging the stored order
 * before the write and again shortly after it.
 */
internal class RefreshOrderState(
    private val viewModel: AutoRefundViewModel,
    private val order: BriefOrder,
) {
    /**
     * Logs the stored order, hands the write to TaskRunner on the DAO's dispatcher, then waits 500
     * ms before reading it back.
     */
    internal suspend fun run() {
        val briefOrderDao = viewModel.briefOrderDao
        val orderId = order.orderId
        val pre = briefOrderDao.fetchOrder(orderId)
        Logger.log("Pre -> $pre")
        val dispatcher = briefOrderDao.dispatcher
        TaskRunner.run(dispatcher, TaskWrapper(briefOrderDao, 6, order))
        // The write is not awaited, so this pause is what gives it time to land before the second
        // read.
        delay(500)
        val post = briefOrderDao.fetchOrder(orderId)
        Logger.log("Post -> $post")
    }
}
