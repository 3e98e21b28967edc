package wc

import app.api2.RefreshTokenApi
import app.consent.state.AuthDataRepository
import app.consent.state.readRefreshToken
import app.consent.state.saveTokens
import app.consent.state.storeTransaction
import com.app.tgtg.model.remote.RefreshToken
import java.io.IOException
import java.net.HttpURLConnection
import kotlinx.coroutines.runBlocking
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

/**
 * Answers a 401 on a call that carried the access token: the token is refreshed through the
 * token API and the call is sent once more with the new one. A call that fails again after that,
 * or a call sent without a token, is given up and its 401 reaches the caller.
 */
class TokenAuthenticator(
    private val refreshTokenApi: RefreshTokenApi,
    private val tokenManager: AuthDataRepository
) : Authenticator {

    override fun authenticate(route: Route?, response: Response): Request? {
        val sent = response.request.header("Authorization") ?: return null
        if (response.priorResponse != null) return null
        val authorization = refresh(refreshTokenApi, tokenManager, sent) ?: return null
        return response.request.newBuilder().header("Authorization", authorization).build()
    }

    companion object {

        /**
         * Returns the Authorization value to send instead of [sent], or null when no new token
         * could be had. Refreshes run one at a time: a caller that waited while another refreshed
         * gets the token that refresh stored. When the server rejects the refresh token, the
         * session is over: the stored tokens are cleared and the user is logged out.
         */
        @JvmStatic
        fun refresh(api: RefreshTokenApi, tokenManager: AuthDataRepository, sent: String?): String? =
            synchronized(tokenManager) {
                val current = tokenManager.accessToken
                if (current != null && current != sent) return current
                val refreshToken = runBlocking { tokenManager.readRefreshToken() }
                if (refreshToken.isNullOrEmpty()) return null
                val response = try {
                    api.refreshToken(RefreshToken(refreshToken)).execute()
                } catch (e: IOException) {
                    return null
                }
                val result = response.body()
                if (response.isSuccessful && result != null) {
                    val expiresAt = System.currentTimeMillis() / 1000 + result.accessTokenTtlSeconds
                    runBlocking { tokenManager.saveTokens(result.accessToken, result.refreshToken, expiresAt) }
                    return tokenManager.accessToken
                }
                if (response.code() == HttpURLConnection.HTTP_UNAUTHORIZED ||
                    response.code() == HttpURLConnection.HTTP_FORBIDDEN
                ) {
                    runBlocking { tokenManager.storeTransaction() }
                    tokenManager.onLogout?.invoke()
                    tokenManager.loggedInState.value = false
                }
                return null
            }
    }
}
