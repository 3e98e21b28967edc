/*
 * Fetches the push token on the IO dispatcher and registers it with the app repository only when
 * it differs from the stored token or none is stored; any exception is swallowed.
 */
package app.main.actions

import app.consent.state.AppSettings
import app.ui.PushTokenLoader
import com.app.tgtg.activities.main.MainActivityViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun registerPushToken(viewModel: MainActivityViewModel) {
    try {
        val token = withContext(Dispatchers.IO, PushTokenLoader(null)) as String?
        if (token != null) {
            val sharedPreferences = AppSettings.appsettings
            val prevToken = sharedPreferences.getString("pushToken", "")!!
            if (prevToken != token || prevToken.isEmpty()) {
                viewModel.appRepository.registerPushToken(token)
            }
        }
    } catch (e: Exception) {
        /* pass */
    }
}
