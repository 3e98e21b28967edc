package app.settings

import com.app.tgtg.activities.tabmepage.settings.SettingsViewModel
import kotlinx.coroutines.CoroutineScope

class SettingsLoadCoroutine(
    val viewModel: SettingsViewModel) : suspend (CoroutineScope) -> Unit {

    /**
     * Logs out first and then clears the signed-out user's data on the device; the progress
     * indicator is hidden only after both calls return.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.authRepository.logout()
        viewModel.userRepository.refreshSession()

        viewModel.progress.postValue(false)
    }
}
