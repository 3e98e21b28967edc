package app.main.actions

import android.content.DialogInterface
import com.app.tgtg.activities.main.MainActivity
import kotlin.jvm.internal.Ref
import tracking.EventParam
import tracking.TrackingAction

/**
 * Dismiss listener of the complete-profile dialog in [MainActivity].
 * Notifies the view model when the prompt was refused and tracks the dismissal when no button was clicked.
 */
class DialogDismissListener(
    private val isRefused: Ref.BooleanRef,
    private val activity: MainActivity,
    private val buttonClicked: Ref.BooleanRef,
) : DialogInterface.OnDismissListener {

    override fun onDismiss(di: DialogInterface) {
        // The flag is set by the caller and cleared by the "complete now" button, so clicking that
        // button skips this update.
        if (isRefused.element) {
            activity.getViewModel().submitDemographicsUpdate()
        }
        // Both buttons set buttonClicked before dismissing, so only dismissals without a button
        // tap are tracked as "dismiss".
        if (!buttonClicked.element) {
            val viewModel = activity.getViewModel()
            viewModel.trackEvent(
                TrackingAction.TEMP_ACTION_COMPLETE_PROFILE,
                mapOf(
                    EventParam.ACTION to "dismiss",
                )
            )
        }
    }
}
