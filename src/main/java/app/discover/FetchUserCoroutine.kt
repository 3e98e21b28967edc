package app.discover

import com.app.tgtg.activities.main.fragments.discover.DiscoverViewModel
import logging.Logger

private suspend fun fetchUserCoroutine(viewModel: DiscoverViewModel) {
    try {
        viewModel.bucketsMutable.l(viewModel.userRepository.fetchUser())
    } catch (throwable: Throwable) {
        // The failure is logged and swallowed, and bucketsMutable is not updated.
        Logger.instance.log("Exception Ignored: ${throwable.message}")
    }
}
