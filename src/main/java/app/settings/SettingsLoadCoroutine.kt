package app.settings

import com.app.tgtg.activities.tabmepage.settings.SettingsViewModel
import kotlinx.coroutines.CoroutineScope

class SettingsLoadCoroutine(
    val viewModel: SettingsViewModel) : suspend (CoroutineScope) -> Unit {

    /**
     * Logs out first and then loads the user again; the progress indicator is hidden only after
     * both calls return.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.authRepository.logout()
        viewModel.userRepository.loadUser()

        viewModel.progress.hide()
    }
}
