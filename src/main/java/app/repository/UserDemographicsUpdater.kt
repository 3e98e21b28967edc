/*
 * Sends one demographics update through the API, and the result of the call is dropped.
 */
package app.repository

import com.app.tgtg.model.remote.user.requests.UserDemographicsUpdate

class UserDemographicsUpdater(private val repository: UserRepository, private val update: UserDemographicsUpdate) {
    suspend fun run() {
        repository.apiService.updateDemographics(update)
    }
}
