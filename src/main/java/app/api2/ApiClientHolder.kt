package app.api2

import com.app.tgtg.model.remote.Server

class ApiClientHolder(
    apiService: TgtgApi
) {
    val apiService: TgtgApi

    companion object {

        /**
         * Shared mutable state with no synchronisation; access from several threads needs outside
         * coordination.
         */
        var instance: ApiClientHolder? = null
        var server: Server? = null
        var instanceCount = 0

        /** The holder MainApplication set, whose service sends the signed-in user's tokens. */
        val authenticatedInstance: ApiClientHolder
            get() = instance!!
    }

    init {
        this.apiService = apiService
    }
}
