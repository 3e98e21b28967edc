/*
 * Yields the view itself, then, if it is a ViewGroup, all its descendants depth-first.
 */
package app.ui4

import android.view.View
import android.view.ViewGroup

suspend fun SequenceScope<View>.visitView(view: View) {
    yield(view)
    if (view is ViewGroup) {
        yieldAll(
            sequence {
                visitChildren(view)
            }
        )
    }
}
