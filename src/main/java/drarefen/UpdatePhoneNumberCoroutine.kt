/*
 * Runs the user data update for the phone prompt and reports the outcome through postValue on the
 * view model's states.
 */
package drarefen

import com.app.tgtg.activities.postpurchase.phone.DrareFenViewModel
import com.app.tgtg.model.remote.UserData
import app.consent.state.AppSettings2
import holder.ValueHolder
import logging.Logger3
import kotlinx.coroutines.CoroutineScope

/**
 * Saves the already updated [userData]; on failure the previous phone values are put back.
 */
class UpdatePhoneNumberCoroutine(
    val viewModel: DrareFenViewModel,
    val userData: UserData,
    val previousCountryCode: String?,
    val previousPhoneNumber: String?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.userRepository.updateUserData(userData)
            .onSuccess {
                Logger3.instance.log("updateUserData() onSuccess")
                // On success, true is posted and the same prompt setting the dismiss button clears
                // is cleared.
                viewModel.primaryState.postValue(ValueHolder(true))
                AppSettings2.setShowDrareFen(false)
            }
            .onFailure { error ->
                Logger3.instance.log("updateUserData() onFailure")
                // This undoes the in-place edit the click handler made on the shared user data
                // object.
                userData.phoneCountryCode = previousCountryCode
                userData.phoneNumber = previousPhoneNumber
                // The error is posted before the false result, in this order.
                viewModel.secondaryState.postValue(ValueHolder(error))
                viewModel.primaryState.postValue(ValueHolder(false))
            }
    }
}
