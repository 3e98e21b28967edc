package picker

import app.location.LocationPicker
import app.location.Coordinates
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Fetches the device's position ([forceUpdate]: a fresh one rather than the last known) and hands
 * it to [listener]. [state] and [completion] are the coroutine's slots, null when it is created.
 */
class FetchLocationBlock(
    private val provider: LocationPicker,
    private val forceUpdate: Boolean,
    private val listener: (Coordinates) -> Unit,
    private val state: Any?,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        listener(provider.fetchCoordinates(forceUpdate))
    }
}
