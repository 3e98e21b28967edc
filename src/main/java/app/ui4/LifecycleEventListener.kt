/*
 * Routes lifecycle events to one of two reactions chosen by keyCode, casting target and payload
 * for each case.
 */
package app.ui4

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.ui4.t_2
import app.ui4.v_2
import o4.b

class LifecycleEventListener(val target: Any, val keyCode: Int, val payload: Any) : LifecycleEventObserver {

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (keyCode) {
            0 -> {
                // Case 0 acts only on ON_DESTROY by passing payload to target's b. Other events
                // only read target's class, so the cast still throws if target is not a t_2.
                if (event == Lifecycle.Event.ON_DESTROY) {
                    (target as t_2).b(payload as v_2)
                } else {
                    (target as t_2).javaClass
                }
            }
            else -> {
                // On resume, c gets payload only when e's current value contains it. On destroy, c
                // gets it only when that value does not contain it.
                if (event == Lifecycle.Event.ON_RESUME && (target as o4.j_2).b().e.value.contains(payload as m4.j_2)) {
                    (target as o4.j_2).b().c((payload as m4.j_2))
                }
                if (event == Lifecycle.Event.ON_DESTROY && !(target as o4.j_2).b().e.value.contains(payload as m4.j_2)) {
                    (target as o4.j_2).b().c((payload as m4.j_2))
                }
            }
        }
    }
}
