/*
 * Updates two string demographics in one request for the current user, and each one is cleared on
 * its own when null.
 */
package app.demographics.coroutines

import app.repository.UserRepository
import com.app.tgtg.activities.demographics.DemographicsViewModel
import com.app.tgtg.model.remote.user.requests.UserDemographicsUpdate
import kotlinx.coroutines.CoroutineScope

class UpdateTwoStringDemographicsJob(private val viewModel: DemographicsViewModel, private val firstValue: String?, private val secondValue: String?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val repository: UserRepository = viewModel.userRepository
        // The flags in slots five and six follow each value. For example, (null, "b") sends true
        // and false, with null and "b" in the last two slots.
        val update = UserDemographicsUpdate(repository.currentUser().userId, null, null, null, firstValue == null, secondValue == null, null, null, null, null, firstValue, secondValue)
        repository.updateDemographics(update)
    }
}
