// The failure report the unredeemed check (orders/UnredeemedOrderCheckLambda.kt) calls under this short package: the failure goes to the app's log
package pn

import logging.Logger3

object ViewUtils {
    /** Logs [error]; [context] is not read (the check passes none). */
    @JvmStatic
    fun handleException(context: Any?, error: Throwable) = Logger3.logError(null, error)
}
