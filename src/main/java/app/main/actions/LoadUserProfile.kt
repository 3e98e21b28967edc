/*
 * Fetches the user's settings; the returned value is not used here.
 */
package app.main.actions

import com.app.tgtg.activities.main.MainActivityViewModel

internal suspend fun loadUserProfile(viewModel: MainActivityViewModel) {
    viewModel.userRepository.fetchUserSettings()
}
