/*
 * Loads user data from the repository, saves it through the view model, reloads the user and flags
 * success; any throwable goes to the error live data, and onDone runs either way.
 */
package app.editdata

import com.app.tgtg.activities.tabmepage.settings.accountdetails.profile.edit.EditDataViewModel

class SaveUserDataJob(
    private val viewModel: EditDataViewModel,
    private val onDone: Runnable,
) {
    suspend fun run() {
        try {
            val userData = viewModel.userRepository.getUserData()
            viewModel.saveUserData(userData)
            viewModel.reloadUser()
            viewModel.saveSuccessLiveData.value = true
        } catch (e: Throwable) {
            viewModel.errorLiveData.value = e
        } finally {
            onDone.run()
        }
    }
}
