package yc

import app.consent.state.AuthDataRepository
import java.util.Locale
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Sets the headers every call to the back end carries: JSON as the accepted type, the device
 * language, and the stored access token as a bearer. Calls marked with the
 * "withoutAuthorization" header (anonymous tracking, app settings) go out without a token; the
 * marker itself is removed before the request leaves.
 */
class DefaultHeadersInterceptor(private val tokenManager: AuthDataRepository) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val builder = request.newBuilder()
            .header("Accept", "application/json")
            .header("Accept-Language", Locale.getDefault().toLanguageTag())
        if (request.header("withoutAuthorization") != null) {
            builder.removeHeader("withoutAuthorization")
        } else {
            // null when no token is stored, so a logged-out user sends no Authorization header
            tokenManager.accessToken?.let { builder.header("Authorization", it) }
        }
        return chain.proceed(builder.build())
    }
}
