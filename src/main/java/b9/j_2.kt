// The flash sale page's collapsing header (R8 short name b9.j_2): its collapsed and expanded heights and the content's scroll.
package b9

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.listSaver

/**
 * [a] is the collapsed and [b] the expanded header height in pixels, [c] the range between them;
 * [d] holds the scroll offset of the page's content, by which the header shrinks.
 */
class j_2(val a: Int, val b: Int) {
    val c: Int = b - a
    val d: MutableState<Int> = mutableStateOf(0)

    companion object {
        /** Saves the heights and the scroll offset, so the header survives recreation. */
        @JvmField
        val e: Saver<j_2, *> = listSaver(
            save = { listOf(it.a, it.b, it.d.value) },
            restore = { j_2(it[0], it[1]).apply { d.value = it[2] } }
        )
    }
}
