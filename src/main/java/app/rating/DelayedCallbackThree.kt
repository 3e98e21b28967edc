/*
 * Suspends for 500 milliseconds, then invokes the given callback.
 */
package app.rating

import kotlinx.coroutines.delay

suspend fun DelayedCallbackThree(
    callback: () -> Unit
) {
    delay(500L)
    callback()
}
