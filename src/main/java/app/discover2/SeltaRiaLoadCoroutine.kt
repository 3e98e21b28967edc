/*
 * Starts the countdown on the host's first holder view, switching to the main thread so that view
 * work is allowed.
 */
package app.discover2

import app.databinding.ViewReferences
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SeltaRiaLoadCoroutine(private val binding: ViewReferences, private val state:BaseComponentHost, private val timeAndCounter:Long) {

    suspend fun load() = withContext(Dispatchers.Main){
        state.holderViews[0].startCountDown(binding,state, timeAndCounter)
    }
}
