/*
 * Ends a loading state: it clears the view model's loading flag and then marks the action
 * confirmed. Every type leads to the same two updates, whether an error is passed or not.
 */
package app.editdata

import com.app.tgtg.activities.tabmepage.settings.accountdetails.profile.edit.EditDataViewModel

class LoadingFinishedHandler(
    private val viewModel: EditDataViewModel,
    private val type: Int,
) : (Throwable?) -> Unit {
    override fun invoke(error: Throwable?) {
        when (type) {
            TYPE_UPDATE_EMAIL -> {
                viewModel.loadingLiveData.value = false
                viewModel.confirmedLiveData.value = true
            }
            else -> {
                viewModel.loadingLiveData.value = false
                viewModel.confirmedLiveData.value = true
            }
        }
    }

    companion object {
        private const val TYPE_UPDATE_EMAIL = 0
    }
}
