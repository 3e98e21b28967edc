package app.discover2

import kotlinx.coroutines.delay

 class DebounceCoroutine(private val timeAndCounter:Long) {

    private var lastValue: Long? = null

    suspend fun debounce(value: Long) {
        lastValue = value
        // Only the starting value passes at once; each later tick is held for one second.
        if (lastValue != timeAndCounter) {
            // every value after the starting one waits one second
            delay(1000)
        }
    }
}
