package yc

import app.api2.RefreshTokenApi
import app.consent.state.AuthDataRepository
import app.consent.state.readTokenExpiry
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Response
import wc.TokenAuthenticator

/**
 * Refreshes the access token before a request that carries it goes out, when the stored expiry
 * has passed, so that the call does not first fail with 401. A token that expires while the
 * request is under way is left to TokenAuthenticator.
 */
class AuthInterceptor(
    private val refreshTokenApi: RefreshTokenApi,
    private val tokenManager: AuthDataRepository
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // Requests without a bearer (logged out, or marked withoutAuthorization) need no token.
        if (request.header("Authorization") == null) return chain.proceed(request)
        val expiresAt = runBlocking { tokenManager.readTokenExpiry() }
        if (expiresAt != null && expiresAt <= System.currentTimeMillis() / 1000) {
            val authorization = TokenAuthenticator.refresh(refreshTokenApi, tokenManager, request.header("Authorization"))
            if (authorization != null) {
                return chain.proceed(request.newBuilder().header("Authorization", authorization).build())
            }
        }
        return chain.proceed(request)
    }
}
