package autorefund

import android.content.Context
import androidx.activity.contextaware.OnContextAvailableListener
import app.activities.base.BaseComponentActivity

/**
 * Injects an activity of app/obnedor's ActivityInjector once its context is available; [kind] is
 * the number that activity registers with (0 to 2).
 */
class ContextInjectionListener(private val activity: BaseComponentActivity, private val kind: Int) :
    OnContextAvailableListener {
    override fun onContextAvailable(context: Context) {
        activity.inject()
    }
}
