/*
 * Drives one sale-card countdown: it starts the card's countdown, sends paced counter values to a
 * text collector, then redraws the card as out of time.
 */
package app.discover2

import app.discover2.TextUpdateCoroutine
import app.databinding.ViewReferences
import com.app.tgtg.model.remote.item.response.SeltaRiaItem
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart

class SeltaRiaFlowCoroutine(private val timeAndCounter:Long, private val binding:ViewReferences, private val callback:BaseComponentHost, private val sale:SeltaRiaViewHolder, private val seltaRia:SeltaRiaItem) {

    suspend fun run() {
        // Counts from 0 up to timeAndCounter, so 3 gives 0,1,2,3; a negative value gives no
        // values.
        val sellMethod = LongProgression.fromClosedRange(timeAndCounter, 0L, -1L).reversed().asFlow()
        val eventFlow = sellMethod.onStart { SeltaRiaLoadCoroutine(binding,callback,timeAndCounter).load() }
        // Each value gets a fresh DebounceCoroutine, and every value except timeAndCounter waits
        // one second, so 3 takes about three seconds.
        val debounceCoroutine = eventFlow.onEach { DebounceCoroutine(timeAndCounter).debounce(it) }
        val suspendLambdaWrapper = debounceCoroutine.onCompletion { SuspendLambdaWrapper(sale, callback, seltaRia).run(it, this) }
        suspendLambdaWrapper.collect(TextUpdateCoroutine(binding,4,callback))
    }
}
