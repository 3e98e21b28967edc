// R8 short name of the demographics survey's back action (a merged lambda of the question pager):
// the question header's back arrow, wrapped by app.obnedor.actions.c0_2 kind 12.
package app.dispatch

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Goes back to the previous question of [pager], in [scope]; on the first question it does nothing. */
class r_2(private val scope: CoroutineScope, private val pager: z_2) : () -> Unit {
    override fun invoke() {
        if (pager.k() > 0) scope.launch { z_2.g(pager, pager.k() - 1) }
    }
}
