/*
 * Requests an export of a user's data. It gathers a push token and, when tracking is allowed, the
 * advertising id, then sends them with the user id through the view model's repository. The
 * outcome is posted to the view model's success or error LiveData.
 */
package app.privacy

import android.content.Context
import holder.ValueHolder
import app.ui.PushTokenLoader
import com.app.tgtg.activities.tabmepage.legal.privacy.privacyaction.PrivacyActionViewModel
import com.app.tgtg.model.remote.privacy.ExportUserRequest
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class ExportUserAction(
    private val context: Context,
    private val userId: String,
    private val viewModel: PrivacyActionViewModel
) {
    suspend operator fun invoke() {
        // The token is loaded on the IO dispatcher so its work stays off the caller's thread.
        val pushToken = withContext(Dispatchers.IO) {
            PushTokenLoader().invoke()
        }

        // The advertising id is only sent when ad tracking is not limited
        val advertisingId = try {
            with(AdvertisingIdClient.getAdvertisingIdInfo(context)) {
                if (!isLimitAdTrackingEnabled) {
                    id
                } else {
                    null
                }
            }
        } catch (e: Exception) {
            null
        }

        val request = ExportUserRequest(
            userId,
            advertisingId,
            pushToken
        )
        val result = viewModel.userRepository.exportUser(request)
        // A Result is either success or failure, so exactly one of the two LiveData values is
        // posted.
        if (result.isSuccess) {
            viewModel.successLiveData.postValue(ValueHolder(result.getOrThrow()))
        }

        result.exceptionOrNull()?.let { error ->
            viewModel.errorLiveData.postValue(ValueHolder(error))
        }
    }

}
