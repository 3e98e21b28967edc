/*
 * Sends one demographics update carrying a single string value for the current user. A null value
 * turns into a clear request, and the call waits on the view model's repository.
 */
package app.demographics.coroutines

import app.repository.UserRepository
import com.app.tgtg.activities.demographics.DemographicsViewModel
import com.app.tgtg.model.remote.user.requests.UserDemographicsUpdate
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class UpdateStringDemographicsJob(private val viewModel: DemographicsViewModel, private val value: String?) : suspend (CoroutineScope) -> Unit {
    /** As the compiled callers build it: a suspend lambda takes its completion last (none here). */
    constructor(viewModel: DemographicsViewModel, value: String?, completion: Continuation<*>?) : this(viewModel, value)

    override suspend fun invoke(scope: CoroutineScope) {
        val repository: UserRepository = viewModel.userRepository
        val userId = repository.currentUser().userId
        // The fourth slot flags a clear and the tenth holds the value. So "x" sends false and "x",
        // while null sends true and null.
        val update = UserDemographicsUpdate(userId, null, null, value == null, null, null, null, null, null, value, null, null)
        repository.updateDemographics(update)
    }
}
