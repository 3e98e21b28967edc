/*
 * Sends one demographics update that sets or clears only the current user's gender. It runs as a
 * suspend block that reaches the repository through the view model and waits for the update call.
 */
package app.demographics.coroutines

import app.repository.UserRepository
import com.app.tgtg.activities.demographics.DemographicsViewModel
import com.app.tgtg.model.remote.user.requests.UserDemographicsUpdate
import com.app.tgtg.model.remote.user.requests.UserGender
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class UpdateGenderJob(private val viewModel: DemographicsViewModel, private val gender: UserGender?) : suspend (CoroutineScope) -> Unit {
    /** As the compiled callers build it: a suspend lambda takes its completion last (none here). */
    constructor(viewModel: DemographicsViewModel, gender: UserGender?, completion: Continuation<*>?) : this(viewModel, gender)

    override suspend fun invoke(scope: CoroutineScope) {
        val repository: UserRepository = viewModel.userRepository
        // The third slot is the clear flag and the ninth carries gender. For example, a null
        // gender sends true with null, while a set gender sends false with that value.
        val update = UserDemographicsUpdate(repository.currentUser().userId, null, gender == null, null, null, null, null, null, gender, null, null, null)
        repository.updateDemographics(update)
    }
}
