/*
 * Sends the given user data to the API through the repository's service and does not read the
 * call's result.
 */
package app.repository

import com.app.tgtg.model.remote.UserData

class UserDataUploader(private val userRepository: UserRepository, private val userData: UserData) {
    
    suspend fun run() {
        userRepository.apiService.updateUserData(userData)
    }

}
