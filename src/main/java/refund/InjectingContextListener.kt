package refund

import android.content.Context
import androidx.activity.contextaware.OnContextAvailableListener
import app.activities.base.BaseComponentActivity

/**
 * Injects an activity of app/activities/injection's ActivityInjector once its context is
 * available; [kind] is the number that activity registers with.
 */
class InjectingContextListener(private val activity: BaseComponentActivity, private val kind: Int) :
    OnContextAvailableListener {
    override fun onContextAvailable(context: Context) {
        activity.inject()
    }
}
