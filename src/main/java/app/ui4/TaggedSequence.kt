/*
 * Adapts views, iterables, readers, builder blocks or iterators to a Sequence, casting receiver on
 * each iterator call.
 */
package app.ui4

import android.view.ViewGroup
import androidx.core.view.iterator
import java.io.BufferedReader

// layer selects how receiver is turned into an iterator
class TaggedSequence(val layer: Int, val receiver: Any?) : Sequence<Any?> {
    /**
     * Layer 2 yields the reader's lines lazily.
     */
    constructor(reader: BufferedReader) : this(2, reader)

    override fun iterator(): Iterator<Any?> {
        return when (layer) {
            0 -> (receiver as ViewGroup).iterator()
            1 -> (receiver as Iterable<*>).iterator()
            2 -> (receiver as BufferedReader).lineSequence().iterator()
            // Layer 3 runs receiver as a sequence builder. Any other layer treats receiver as a
            // ready iterator.
            3 -> kotlin.sequences.iterator(receiver as (suspend SequenceScope<Any?>.() -> Unit))
            else -> receiver as Iterator<Any?>
        }
    }
}
