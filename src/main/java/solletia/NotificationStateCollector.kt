/*
 * Mirrors a base activity's dialog state flow onto a fragment view's visibility for as long as
 * collection runs.
 */
package solletia

import android.view.View
import com.app.tgtg.activities.postpurchase.notification.SolleTiaFragment
import kotlinx.coroutines.flow.collectLatest
import app.activities.base.BaseActivity as StateSource
import app.util.ViewUtils

class NotificationStateCollector(private val source: StateSource, private val fragment: SolleTiaFragment) {
    suspend fun collect() {
        // If the fragment's binding is null when a state arrives, this throws.
        source.stateFlow.collectLatest { dialogState ->
            ViewUtils.setVisible(fragment.binding!!.identifier as View, dialogState.visible)
        }
    }
}
