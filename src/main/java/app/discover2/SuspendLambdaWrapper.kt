/*
 * Runs one of several suspend actions chosen by type: 0 redraws a sale card as out of time on the
 * main thread, 1 applies a one-argument transform and emits its result, and any other type applies
 * a two-argument transform to a two-value array.
 */
package app.discover2

import com.app.tgtg.model.remote.item.response.SeltaRiaItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

class SuspendLambdaWrapper private constructor(
    private val type: Int,
    private val transform: Function<*>?,
    private val holder: SeltaRiaViewHolder?,
    private val state: BaseComponentHost?,
    private val seltaRia: SeltaRiaItem?,
) {

    /**
     * This is the type 0 form, used for the out-of-time redraw.
     */
    constructor(holder: SeltaRiaViewHolder, state: BaseComponentHost, seltaRia: SeltaRiaItem) :
        this(0, null, holder, state, seltaRia)

    constructor(transform: Function<*>, type: Int) : this(type, transform, null, null, null)

    @Suppress("UNCHECKED_CAST")
    suspend fun run(value: Any?, flow: FlowCollector<*>?) {
        when(type){
            0->withContext(Dispatchers.Main){
                holder?.bindCollectState(state!!,seltaRia!!,true)
            }
            1->{
                val collectedValue = (transform as suspend (Any?) -> Any?)(value)
                (flow!! as FlowCollector<Any?>).emit(collectedValue)
            }
            else->{
                // value must be an array of at least two entries; only the first two reach the
                // transform.
                val values = value as Array<Any?>
                val collectedValue = (transform as suspend (Any?, Any?) -> Any?)(values[0], values[1])
                (flow!! as FlowCollector<Any?>).emit(collectedValue)
            }
        }
    }
}
