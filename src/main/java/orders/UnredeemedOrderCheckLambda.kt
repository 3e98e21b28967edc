/*
 * Builds a coroutine block that marks the given order as unredeemed in the job's order repository.
 * On any Throwable it calls ViewUtils.handleException and writes two log lines.
 */
package orders

import com.app.tgtg.tasks.CheckIfUnredeemedJob
import kotlinx.coroutines.CoroutineScope
import pn.ViewUtils
import zo.Logger3

// Any failure is reported and logged, never rethrown
internal fun CheckIfUnredeemedJob.updateReminder(orderId: String): suspend CoroutineScope.() -> Unit = {
  try {
    orderRepository.markOrderUnredeemed(orderId)
  } catch (e: Throwable) {
    ViewUtils.handleException(null, e)
    val logger = Logger3.instance
    logger.log("UPDATE: exception  " + e.message)
    logger.log("Exception Ignored (logged): " + e.message)
  }
}
