/*
 * A suspend block that fetches the environment list from the API, stores it in the picker's
 * servers and calls bindServers.
 */
package app.common

import app.api2.ApiClientHolder
import kotlinx.coroutines.CoroutineScope

class LoadEnvironmentsCoroutine(private val owner: ServerPickerPopup) :
    suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(p1: CoroutineScope) {
        val apiClient = ApiClientHolder.instance!!
        val envResult = apiClient.apiService.getEnvironmentList()

        // A result is either a success or a failure, so exactly one branch runs; a success with a
        // null body leaves servers null.
        if (envResult.isSuccess) {
            val envList = envResult.getOrNull()?.entries?.toMutableList()
            owner.servers = envList
            owner.bindServers()
        }

        // On failure the picker is shown with an empty list
        if (envResult.exceptionOrNull() != null) {
            owner.servers = ArrayList()
            owner.bindServers()
        }
    }
}
