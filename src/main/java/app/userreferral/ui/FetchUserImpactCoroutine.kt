package app.userreferral.ui

import app.consent.state.AppSettings2
import com.app.tgtg.activities.tabmepage.userreferral.InviteFriendsViewModel
import com.app.tgtg.model.remote.user.response.MePageResponse
import java.net.UnknownHostException

/**
 * Must be called from a coroutine. It fetches the me page through the view model's repository and,
 * on success, stores the user impact in AppSettings2. countryState is set to false whatever the
 * outcome.
 */
suspend fun fetchUserImpact(vm: InviteFriendsViewModel){
    vm.userRepository.fetchMePage().let { result ->
        result.onSuccess { response: MePageResponse ->
            AppSettings2.saveUserImpact(response.userImpactResponse)
            vm.countryState.setValue(false)
        }
        result.onFailure { error ->
            if (error is UnknownHostException) {
                vm.countryState.setValue(false)
            } else {
                vm.countryState.setValue(false)
            }
        }
    }
}
