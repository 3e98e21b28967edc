package app.talvonex

import app.ui.ViewUtils
import com.app.tgtg.activities.login.optin.OptInActivity
import kotlinx.coroutines.flow.collectLatest

/**
 * Mirrors the screen state onto the close button, graphics and negative button; collectLatest
 * drops a stale update when a newer state arrives.
 */
class OptInStateCollector(private val activity: OptInActivity) {

    suspend fun run() {
        activity.stateFlow.collectLatest { state ->
            ViewUtils.setVisible(activity.binding!!.btnClose, state.isVisible)
            ViewUtils.setVisible(activity.binding!!.graphics, state.isVisible)
            ViewUtils.setEnabled(activity.binding!!.btnNegative, state.isEnabled)
        }
    }
}
