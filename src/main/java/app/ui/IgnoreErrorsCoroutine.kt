/*
 * Runs a suspending block and logs any Throwable it throws, including cancellation, instead of
 * rethrowing it.
 */
package app.ui

import kotlinx.coroutines.CoroutineScope
import logging.Logger

suspend fun CoroutineScope.ignoreErrors(block: suspend CoroutineScope.() -> Unit) =
    try {
        block()
    } catch (e: Throwable) {
        Logger.e("Exception Ignored: ${e.message}")
    }
