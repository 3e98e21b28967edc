package app.main.actions

import com.app.tgtg.activities.main.MainActivityViewModel
import com.app.tgtg.model.remote.user.requests.UserDemographicsUpdate

internal suspend fun submitDemographicsUpdate(viewModel: MainActivityViewModel) {
    // The refused prompt is sent as a skipped collection flow for the current user's id; nothing
    // is posted back.
    viewModel.userRepository.updateDemographics(
        UserDemographicsUpdate(
            userId = viewModel.userRepository.getCurrentUser().userId,
            skipCollectionFlow = true,
        )
    )
}
