/*
 * An error value pairing a failure message, which may be null, with its request.
 */
package app.core

data class NetworkCommunicationFailureResponseError(
    override val errorMessage: String?,
    override val originalRequest: BrazeRequest
) : IApiError
