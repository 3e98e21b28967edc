/*
 * Fetches coordinates, then, on the main thread, passes them to resultCallback, or runs onComplete
 * when the fetch returned null or threw.
 */
package app.location

import j3.ResultConsumer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun LocationPicker.resolveCoordinates(
    useCurrentLocation: Boolean,
    resultCallback: ResultConsumer,
    onComplete: Runnable
) {
    // A failed lookup counts as having no coordinates
    val coordinates = runCatching { fetchCoordinates(useCurrentLocation) }.getOrNull()

    coordinates?.let {
        withContext(Dispatchers.Main) {
            resultCallback.accept(it)
        }
    } ?: withContext(Dispatchers.Main) { onComplete.run() }
}
