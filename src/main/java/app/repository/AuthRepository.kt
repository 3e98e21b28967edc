/*
 * Runs login, sign-up and logout against the remote API and stores the resulting tokens in the
 * shared AuthDataRepository. Most auth methods make one TgtgApi call and, on success, pass the
 * LoginResponse to saveTokens before returning the Result unchanged, so tokens are stored before
 * the caller sees success. authByPollingId instead turns the outcome into a holder or one of two
 * marker objects. logout calls the server, ignores its failure, launches a job on the token store,
 * flushes analytics behind a flag and signs out of Google when an account is saved.
 */
package app.repository

import analytics.AnalyticsHolder
import android.content.Context
import app.api2.TgtgApi
import com.app.tgtg.model.remote.user.requests.AuthByRequestPinRequest
import com.app.tgtg.model.remote.user.requests.AuthByRequestPollingIdRequest
import com.app.tgtg.model.remote.user.requests.AuthByRequestTokenRequest
import com.app.tgtg.model.remote.user.requests.DirectWebToAppLoginRequest
import com.app.tgtg.model.remote.user.requests.EmailAuthenticateRequest
import com.app.tgtg.model.remote.user.requests.LoginByThirdPartyRequest
import com.app.tgtg.model.remote.user.requests.SignUpByEmailRequest
import com.app.tgtg.model.remote.user.requests.SignUpByThirdPartyRequest
import com.app.tgtg.model.remote.user.response.EmailSignupResponse
import com.app.tgtg.model.remote.user.response.LoginResponse
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.internal.Preconditions
import config.FeatureFlags
import java.net.HttpURLConnection
import logging.Logger3
import retrofit2.HttpException
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.internal.Storage
import app.consent.state.AuthDataRepository
import app.consent.state.CoroutineUtils
import app.consent.state.SaveTokensJob
import app.consent.state.StoreTransactionJob

class AuthRepository(
    private val context: Context,
    private val apiService: TgtgApi,
    val tokenManager: AuthDataRepository
) {

    suspend fun loginWithEmail(request: EmailAuthenticateRequest) =
        apiService.authByEmail(request)

    /**
     * Tokens are saved only when the call succeeds; a failed Result is returned as is and storage
     * is left untouched.
     */
    suspend fun authByPin(request: AuthByRequestPinRequest): Result<*> {
        val authenticationResult = apiService.authByRequestPin(request)
        authenticationResult.onSuccess { saveTokens(it) }
        return authenticationResult
    }

    /**
     * Returns a LoginResponseHolder on success, PendingResultMarker when the server answers HTTP
     * 202, and EmptyResultMarker for every other failure. For example, an HttpException with code
     * 202 gives the pending marker, while an IOException makes httpCode null and gives the empty
     * marker.
     */
    suspend fun authByPollingId(request: AuthByRequestPollingIdRequest): Any {
        val isEmailAuthCompleted = apiService.authByRequestPollingId(request)
        val failure = isEmailAuthCompleted.exceptionOrNull()

        return if (failure == null) {
            // failure being null means the Result succeeded, so getOrNull returns the success
            // value, which this cast expects to be a LoginResponse.
            val loginResponse = isEmailAuthCompleted.getOrNull() as LoginResponse
            saveTokens(loginResponse)
            LoginResponseHolder(loginResponse)
        } else {
            val httpCode =
                if (failure is HttpException)
                    failure.code()
                else null

            if (httpCode == HttpURLConnection.HTTP_ACCEPTED)
                PendingResultMarker.INSTANCE
            else
                EmptyResultMarker.INSTANCE
        }
    }

    suspend fun authByToken(request: AuthByRequestTokenRequest): Result<*> {
        val authenticationResult = apiService.authByRequestToken(request)
        authenticationResult.onSuccess { saveTokens(it) }
        return authenticationResult
    }

    suspend fun directWebToAppLogin(request: DirectWebToAppLoginRequest): Result<*> {
        val result = apiService.loginByDirectWebToAppToken(request)
        result.onSuccess { saveTokens(it) }
        return result
    }

    suspend fun loginByThirdParty(request: LoginByThirdPartyRequest): Result<*> {
        val loginResponse = apiService.loginByThirdParty(request)
        loginResponse.onSuccess { saveTokens(it) }
        return loginResponse
    }

    suspend fun logout() {
        try {
            apiService.logout()
        } catch (error: Throwable) {
            Logger3.instance.error("Exception Ignored: ${error.message}")
        }
        // This runs after the server call whatever its outcome, since the try block above never
        // rethrows.
        CoroutineUtils.launch(StoreTransactionJob(tokenManager))

        if (FeatureFlags.isEnabled()) {
            AnalyticsHolder.instance.get().flush()
        }

        // Sign out from Google if the user signed in with Google
        val googleSignInStorage = Storage.getInstance(context)
        // Google sign-out is attempted only when a default Google account is saved on the device.
        if (googleSignInStorage.getSavedDefaultGoogleSignInAccount() != null) {
            var googleSignInOptions = GoogleSignInOptions.DEFAULT_SIGN_IN
            Preconditions.checkNotNull(googleSignInOptions)
            // The Task returned by signOut is not awaited, so logout may return before Google
            // sign-out completes.
            GoogleSignIn.getClient(context, googleSignInOptions).signOut()
        }
    }

    suspend fun signUpByEmail(request: SignUpByEmailRequest): Result<*>{
        val signupResponse = apiService.signUpByEmail(request)
        // A successful sign-up may carry no loginResponse; tokens are saved only when it is
        // present, and the full sign-up Result is returned either way.
        signupResponse.onSuccess { response: EmailSignupResponse ->
            val loginResponse = response.loginResponse
            loginResponse?.let{ saveTokens(loginResponse) }
        }
        return signupResponse
    }

    suspend fun signUpByThirdParty(request: SignUpByThirdPartyRequest): Result<*> {
        val result = apiService.signUpByThirdParty(request)
        result.onSuccess { saveTokens(it) }
        return result
    }

    /**
     * Persist login tokens retrieved from the server.
     */
    suspend fun saveTokens(loginResponse: LoginResponse){
        // All three values come straight from the response and are handed to SaveTokensJob, which
        // is built and invoked at once inside this suspend call.
        val accessToken = loginResponse.accessToken
        val refreshToken = loginResponse.refreshToken
        val accessTokenTtlInSeconds = loginResponse.accessTokenTtlSeconds
        // Saving is awaited, so a caller reading tokens right after login (the start-up refresh)
        // sees them.
            SaveTokensJob(
                tokenStorage = tokenManager,
                accessToken = accessToken,
                refreshToken = refreshToken,
                expiresInSeconds = accessTokenTtlInSeconds
            )()
    }
}
