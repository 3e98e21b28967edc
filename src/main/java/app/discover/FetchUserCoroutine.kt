/*
 * Fetches the user settings and posts whether the email is verified. getOrThrow turns a failed
 * result into an exception, which is only logged.
 */
package app.discover

import com.app.tgtg.activities.main.fragments.discover.DiscoverViewModel
import logging.Logger

internal suspend fun fetchUserCoroutine(viewModel: DiscoverViewModel) {
    try {
        viewModel.bucketsMutable.postValue(viewModel.userRepository.fetchUserSettings().getOrThrow().isUserEmailVerified)
    } catch (throwable: Throwable) {
        Logger.log("Exception Ignored: ${throwable.message}")
    }
}
