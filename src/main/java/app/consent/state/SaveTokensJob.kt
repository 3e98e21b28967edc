/*
 * Writes a login's tokens and expiry to the auth DataStore and marks the repository logged in.
 */
package app.consent.state

import androidx.datastore.preferences.core.edit

suspend inline fun AuthDataRepository.saveTokens(
    accessToken: String,
    refreshToken: String,
    expiresAtEpochSeconds: Long
) {
    // All three keys change in one edit, so readers never see a new token with an old expiry.
    authDataStore.edit { prefs ->
        prefs[AuthDataRepository.ACCESS_TOKEN_KEY] = accessToken
        prefs[AuthDataRepository.REFRESH_TOKEN_KEY] = refreshToken
        prefs[AuthDataRepository.ACCESS_EXPIRES_KEY] = expiresAtEpochSeconds
    }
    loggedInState.value = true
}

/** Saves a login's tokens; the access token expires [expiresInSeconds] after it is saved. */
class SaveTokensJob(
    private val tokenStorage: AuthDataRepository,
    private val accessToken: String,
    private val refreshToken: String,
    private val expiresInSeconds: Long
) : suspend () -> Unit {
    /**
     * Expiry is absolute epoch seconds: at 1000 s now with 3600 s to live, 4600 is stored.
     */
    override suspend fun invoke() =
        tokenStorage.saveTokens(accessToken, refreshToken, System.currentTimeMillis() / 1000 + expiresInSeconds)
}
