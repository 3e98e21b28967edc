package app.ui.donation

import app.ui.setLabel
import com.app.tgtg.activities.donations.DonationActivity
import com.google.android.gms.internal.measurement.w4_2

class DonationStateCollector(private val activity: DonationActivity) {

    suspend fun collectState() {
        // Collection suspends until the flow ends, and each new state reapplies the offset and
        // label.
        activity.stateFlow.collect {
            with(activity.binding) {
                w4_2.R(ibBackContainer, it.startOffset, 0, 13)
                w4_2.R(titleEnd, it.startOffset, 0, 13)
                btnPositive.setLabel(it.label)
            }
        }
    }
}
