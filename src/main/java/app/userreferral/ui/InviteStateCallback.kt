package app.userreferral.ui

import android.view.View
import android.widget.ScrollView
import app.feedback.reasons.ApiError2
import com.app.tgtg.activities.tabmepage.userreferral.InviteFriendsActivity
import com.app.tgtg.customview.GenericErrorView

/**
 * Reacts to view-model state for InviteFriendsActivity, with the action value choosing how the
 * incoming value is read. Action 0 treats it as a loading flag. Any other action treats it as an
 * ApiError2 and swaps the scroll content for the error view.
 */
class InviteStateCallback(
    val activity: InviteFriendsActivity,
    val action: Int
): Function1<Any?, Unit> {
    override fun invoke(state: Any?) {
        when(action) {
            // A null flag does nothing; true shows loading over celebrationBox, and false
            // dismisses it.
            0 -> (state as Boolean?)?.let {
                when (it) {
                    true -> activity.loadingController.show(activity.binding.celebrationBox)
                    false -> activity.loadingController.dismissLoading()
                }
            }

            else -> (state as ApiError2).let {
                activity.loadingController.dismissLoading()
                (activity.binding.scrollView as ScrollView).visibility = View.GONE
                (activity.binding.ivInfo as GenericErrorView).apply {
                    visibility = View.VISIBLE
                    showError(it)
                }
            }
        }
    }


}
