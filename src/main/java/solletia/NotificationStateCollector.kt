package solletia

import com.app.tgtg.activities.postpurchase.notification.SolleTiaFragment
import flows.FlowUtils
import uistate.StateSource
import app.util.ViewUtils

class NotificationStateCollector(private val source: StateSource, private val fragment: SolleTiaFragment) {
    suspend fun collect() {
        // Each emitted state toggles the negative button's visibility; binding must be non-null
        // for the whole collection.
        FlowUtils.collectFlow(source.state) { dialogState ->
            ViewUtils.setVisible(fragment.binding!!.btnNegative, dialogState.visible)
        }
    }
}
