// R8 short name of the app's star click lambda (app.ui.base.ComponentHostC, kind 1), used by the compiled Compose bodies.
package h9

import androidx.compose.runtime.MutableState
import app.ui.base.ComponentHostC

/** Marks [clicked] and passes the one-based star, index + 1, to [onRatingClick]. */
@Suppress("UNCHECKED_CAST")
fun c_2(onRatingClick: ((Int) -> Unit)?, index: Int, clicked: MutableState<Boolean>, kind: Int) =
    ComponentHostC(onRatingClick as Any, index, clicked, kind) as () -> Unit
