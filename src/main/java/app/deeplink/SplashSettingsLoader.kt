/*
 * Loads the user settings into the view model's settings holder, storing null when the fetch
 * fails.
 */
package app.deeplink

import com.app.tgtg.activities.login.SplashViewModel

class SplashSettingsLoader(private val viewModel: SplashViewModel) {

    suspend fun load() {
        viewModel.getSettings().value = viewModel.repository.fetchUserSettings().getOrNull()
    }
}
