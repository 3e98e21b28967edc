/*
 * Sends one demographics update that sets or clears the current user's dietary preferences. It
 * runs as a suspend block, reads the repository from the view model, builds the request for the
 * current user and waits for the repository call to finish.
 */
package app.demographics.coroutines

import app.repository.UserRepository
import com.app.tgtg.activities.demographics.DemographicsViewModel
import com.app.tgtg.model.remote.user.requests.DietaryPreferences
import com.app.tgtg.model.remote.user.requests.UserDemographicsUpdate
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class UpdateDietaryPreferencesJob(private val viewModel: DemographicsViewModel, private val preferences: DietaryPreferences?) : suspend (CoroutineScope) -> Unit {
    /** As the compiled callers build it: a suspend lambda takes its completion last (none here). */
    constructor(viewModel: DemographicsViewModel, preferences: DietaryPreferences?, completion: Continuation<*>?) : this(viewModel, preferences)

    override suspend fun invoke(scope: CoroutineScope) {
        val repository: UserRepository = viewModel.userRepository
        // The second slot is true only when preferences is null, so passing null asks for a clear
        // instead of a new value. Every other optional slot stays null.
        val update = UserDemographicsUpdate(repository.currentUser().userId, preferences == null, null, null, null, null, null, preferences, null, null, null, null)
        repository.updateDemographics(update)
    }
}
