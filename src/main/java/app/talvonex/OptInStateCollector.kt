/*
 * Collects the activity's state flow and applies each state to the binding: the crashed and device
 * views follow isVisible, and identifier follows isEnabled. collectLatest drops an unfinished
 * block when a newer state arrives. binding!! throws if the binding is null during collection.
 */
package app.talvonex

import android.view.View
import app.util.ViewUtils
import com.app.tgtg.activities.login.optin.OptInActivity
import kotlinx.coroutines.flow.collectLatest

class OptInStateCollector(private val activity: OptInActivity) {

    suspend fun run() {
        activity.stateFlow.collectLatest { state ->
            ViewUtils.setVisible(activity.binding!!.crashed as View, state.isVisible)
            ViewUtils.setVisible(activity.binding!!.device as View, state.isVisible)
            ViewUtils.setEnabled(activity.binding!!.identifier as View, state.isEnabled)
        }
    }
}
