/*
 * Yields every descendant of a ViewGroup depth-first, each child before its own children, by
 * recursing through nested sequences.
 */
package app.ui4

import android.view.View
import android.view.ViewGroup

suspend fun SequenceScope<View>.visitChildren(parent: ViewGroup) {
    for (index in 0 until parent.childCount) {
        val child = parent.getChildAt(index)
        yield(child)
        if (child is ViewGroup) {
            yieldAll(
                sequence {
                    visitChildren(child)
                }
            )
        }
    }
}
