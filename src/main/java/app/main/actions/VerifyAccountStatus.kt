/*
 * Verifies the account for email, passing true to the dialog live data's i on success and false
 * when an exception is carried.
 */
package app.main.actions

import com.app.tgtg.activities.main.MainActivityViewModel
import holder.ValueHolder

internal suspend fun verifyAccountStatus(
    viewModel: MainActivityViewModel,
    email: String?
) {
    viewModel.userRepository.verifyAccount(email).also {
        if (it.isSuccess) {
            viewModel._dialogLiveData.i(ValueHolder(true))
        }
        if (it.exceptionOrNull() != null) {
            viewModel._dialogLiveData.i(ValueHolder(false))
        }
    }
}
