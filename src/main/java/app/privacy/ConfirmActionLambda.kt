/*
 * Implements a no-argument function so it can be assigned as an AlertDialogBuilder positive action
 * by PrivacyActionClickListener.
 */
package app.privacy

import com.app.tgtg.activities.tabmepage.legal.privacy.privacyaction.PrivacyActionActivity
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// Positive action of the privacy popups: 0 requests the user's data, otherwise the account is deleted
class ConfirmActionLambda(private val activity: PrivacyActionActivity,
                          private val type: Int) : () -> Unit {
    override fun invoke() {
        when (type) {
            0 -> {
                activity.requestUserPrivacyData()
            }
            else -> {
                val viewModel = activity.viewModel
                // The deletion runs in viewModelScope, so it is cancelled if the view model is
                // cleared, and on the IO dispatcher, which keeps the network and advertising-id
                // calls off the main thread.
                viewModel.viewModelScope.launch(Dispatchers.IO) {
                    DeleteAccountCoroutine(activity, viewModel).deleteAccount()
                }
            }
        }
    }
}
