package app.consent.state

import androidx.datastore.preferences.core.edit

suspend inline fun AuthDataRepository.saveTokens(
    accessToken: String,
    refreshToken: String,
    expiresAtEpochSeconds: Long
) {
    // All three values are written in one atomic edit.
    authDataStore.edit { prefs ->
        prefs[AuthDataRepository.ACCESS_TOKEN_KEY] = accessToken
        prefs[AuthDataRepository.REFRESH_TOKEN_KEY] = refreshToken
        prefs[AuthDataRepository.ACCESS_EXPIRES_KEY] = expiresAtEpochSeconds
    }
    // Set only after the edit succeeds; if the write throws, the logged-in state is not changed.
    loggedInState.value = true
}
