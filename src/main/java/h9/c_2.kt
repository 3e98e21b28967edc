// R8 short name of the app's merged click lambdas (handler, index, state, kind) built by the compiled Compose bodies; kind 1 is a rating star's tap.
package h9

import androidx.compose.runtime.MutableState

class c_2(
    private val handler: Any?,
    private val index: Int,
    private val state: MutableState<Boolean>,
    private val kind: Int,
) : () -> Unit {
    /** Kind 1: marks the stars as clicked (so the new rating animates) and reports the tapped star's rating (index + 1). */
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (kind) {
            1 -> {
                state.value = true
                (handler as (Int) -> Unit).invoke(index + 1)
            }
            else -> throw IllegalStateException("kind $kind")
        }
    }
}
