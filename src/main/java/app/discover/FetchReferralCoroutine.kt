/*
 * Sends the referral state name, or null when no state is given, to the user repository. On
 * success, a response that carries an acceptance state is saved into the user settings, and
 * errorMutable posts whether that state is ACCEPTED. A failure is logged.
 */
package app.discover

import com.app.tgtg.activities.main.fragments.discover.DiscoverViewModel
import logging.Logger3

internal suspend fun fetchReferralCoroutine(
    viewModel: DiscoverViewModel,
    referralState: ReferralAcceptanceState?
) {
    val referralResult = viewModel.userRepository.sendReferralState(referralState?.name)
    referralResult.onSuccess { response ->
        val userReferralAcceptanceState = response.userReferralAcceptanceState ?: return@onSuccess

        val userRepository = viewModel.userRepository
        val userSettings = userRepository.getUserSettings()
        userSettings.mobileUserReferral = response
        userRepository.saveUserSettings(userSettings, false)
        // The name is matched against the enum values, so an unknown name posts false, as any
        // state other than ACCEPTED does.
        viewModel.errorMutable.postValue(
            ReferralAcceptanceState.values().firstOrNull { it.name == userReferralAcceptanceState } == ReferralAcceptanceState.ACCEPTED
        )
    }.exceptionOrNull()?.let { Logger3.logError(null, it) }
}
