/*
 * Keeps login tokens in a Preferences DataStore under three keys; extension functions in sibling
 * files read, write and clear them, while the getters here call those reads inside runBlocking and
 * so block the calling thread.
 */
package app.consent.state

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.runBlocking

class AuthDataRepository(val authDataStore: DataStore<Preferences> ) {

    var onLogout: (() -> Unit)? =  null;


    /**
     * Starts true and is set true again by saveTokens; nothing here sets it false.
     */
    val loggedInState: MutableStateFlow<Boolean> = MutableStateFlow(true)
    val loggedInFlow: StateFlow<Boolean> = loggedInState.asStateFlow()

    /**
     * Prefixes the stored token with "Bearer ", so "abc" yields "Bearer abc"; null when the token
     * is missing or empty.
     */
    val accessToken: String?
        get(){
            val token = runBlocking {
                return@runBlocking readAccessToken()
            }

            if (!token.isNullOrEmpty()) {
                return "Bearer " + runBlocking { return@runBlocking readAccessToken() }
            } else return null

        }


    /**
     * True only when both tokens are non-empty; the stored expiry is not checked.
     */
    val isLoggedIn: Boolean
        get(){
            val token = runBlocking { return@runBlocking readAccessToken() }
            if (!token.isNullOrEmpty()) {
                val refresh = runBlocking { return@runBlocking readRefreshToken() }
                if (!refresh.isNullOrEmpty()) return true
            }
            return false
        }


    companion object {
        @JvmField val ACCESS_TOKEN_KEY = stringPreferencesKey("accessToken")
        @JvmField val REFRESH_TOKEN_KEY = stringPreferencesKey("refreshToken")
        @JvmField val ACCESS_EXPIRES_KEY = longPreferencesKey("accessTokenExpiresAtUtc")
    }

}
