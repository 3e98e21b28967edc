package listeners

import app.activities.base.BaseComponentActivity
import autorefund.ContextInjectionListener

/**
 * How app/obnedor's ActivityInjector registers its injection: [kind] is the number the activity
 * registers with.
 */
object InjectionListeners {
    @JvmStatic
    fun register(activity: BaseComponentActivity, kind: Int) {
        activity.addOnContextAvailableListener(ContextInjectionListener(activity, kind))
    }
}
