/*
 * Collects the activity's state flow and applies each emitted state to the views. The call
 * suspends for as long as the flow keeps emitting.
 */
package app.ui.donation

import app.ui.setLabel
import com.app.tgtg.activities.donations.DonationActivity
import androidx.core.view.updatePadding

class DonationStateCollector(private val activity: DonationActivity) {

    suspend fun collectState() {
        activity.stateFlow.collect {
            with(activity.binding) {
                // The start offset becomes top padding on both the back button container and the
                // title, so they stay aligned.
                ibBackContainer.updatePadding(top = it.startOffset)
                titleEnd.updatePadding(top = it.startOffset)
                btnPositive.setLabel(it.label)
            }
        }
    }
}
