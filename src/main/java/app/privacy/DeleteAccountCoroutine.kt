/*
 * Gathers a push token and an advertising id, sends them as a DeleteUserRequest through the user
 * repository, and posts the outcome to the view model. It is started by ConfirmActionLambda inside
 * the view model's scope.
 */
package app.privacy

import android.content.Context
import com.app.tgtg.activities.tabmepage.legal.privacy.privacyaction.PrivacyActionViewModel
import com.app.tgtg.model.remote.privacy.DeleteUserRequest
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import app.ui.PushTokenLoader
import holder.ValueHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Sends the account deletion request and posts its result to the view model.
 */
class DeleteAccountCoroutine(private val context: Context,
                             private val viewModel: PrivacyActionViewModel) {
    suspend fun deleteAccount() {
        val token = withContext(Dispatchers.IO) { PushTokenLoader().invoke() }
        // The id is left null when the user limits ad tracking or the lookup throws, so the
        // request is still sent without it.
        val advertisingId: String? = try {
            val adInfo = AdvertisingIdClient.getAdvertisingIdInfo(context)
            if (adInfo.isLimitAdTrackingEnabled) null else adInfo.id
        } catch (e: Exception) {
            null
        }
        val deleteUserRequest = DeleteUserRequest(advertisingId, token)
        val result = viewModel.userRepository.deleteUser(deleteUserRequest)
        result.onSuccess { response ->
            viewModel.preferences.clear()
            viewModel.callStatus.postValue(ValueHolder(response))
        }
        result.exceptionOrNull()?.let {
            viewModel.errorCall.postValue(ValueHolder(it))
        }
    }
}
