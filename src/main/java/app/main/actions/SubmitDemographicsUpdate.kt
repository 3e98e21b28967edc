package app.main.actions

import com.app.tgtg.activities.main.MainActivityViewModel
import com.app.tgtg.model.remote.user.requests.UserDemographicsUpdate

internal suspend fun submitDemographicsUpdate(viewModel: MainActivityViewModel) {
    // Always sends consentStatus true for the current user's id; nothing is posted back.
    viewModel.userRepository.updateDemographics(
        UserDemographicsUpdate(
            userId = viewModel.userRepository.getCurrentUser().userId,
            consentStatus = true,
        )
    )
}
