/*
 * Carries the error message and the originating request for an invalid API key.
 */
package app.core

public data class InvalidApiKeyError(
    override val errorMessage: String?,
    override val originalRequest: BrazeRequest
) : IApiError
