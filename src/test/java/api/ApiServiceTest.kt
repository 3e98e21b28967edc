/*
 * Builds the API client the way the app's dependency setup does and drives it against a local test
 * back end. Each test starts the back end, writes its address as the server setting, then builds
 * the token store, the token-refresh client and the main client on top of that setting. The tests
 * cover three paths: logging in by email and PIN with the tokens stored and later calls signed,
 * replacing an access token that the back end has expired, and turning an error status into an
 * ApiException that carries the server's code. The order in build matters, because the clients'
 * base URL is read from the preferences only after the back end has written them.
 */
package api

import adapter.ApiCallAdapterFactory
import android.app.Application
import android.content.Context
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.SharedPreferencesMigration
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.preferencesDataStoreFile
import app.api.ApiException
import app.api2.RefreshTokenApi
import app.consent.state.AuthDataRepository
import app.consent.state.readRefreshToken
import app.consent.state.saveTokens
import app.network2.ApiClientFactory
import com.app.tgtg.model.remote.Server
import com.app.tgtg.model.remote.user.requests.AuthByRequestPinRequest
import com.app.tgtg.model.remote.user.requests.EmailAuthenticateRequest
import converter.ResponseConverterFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import stubs.backend.BackendStandIn

/**
 * The app's ApiService, built as app/di's SwitchingProvider builds it (ids 2 to 6), against the
 * back-end stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ApiServiceTest {
    /**
     * JUnit makes a new instance for each test, so each test gets its own back end, started in
     * build and stopped in stop.
     */
    private val backend = BackendStandIn()
    /**
     * Shared by both HTTP clients and by logIn, so the tokens saved here are the ones the
     * interceptors read and the refresh replaces.
     */
    private lateinit var tokenManager: AuthDataRepository
    /**
     * Unboxed, so calls return results that the tests read with getOrThrow and exceptionOrNull
     * instead of catching exceptions.
     */
    private lateinit var api: ApiService

    @Before
    fun build() {
        // The back end is started and its setting written before the server is read below; with no
        // parsable setting the read falls back to Server().
        backend.start()
        val application = RuntimeEnvironment.getApplication()
        backend.writeServerSetting(application)
        // Only its json is used here, as the kotlinx converter of both clients.
        val networkModule = ApiClientFactory()
        // id 4: the server chosen in the app's settings
        val server = Server.fromJson(application.getSharedPreferences("TGTGas.PREF", Context.MODE_PRIVATE)
            .getString("currentServer", null)) ?: Server()
        // ids 6 and 5: the token store
        val dataStore = PreferenceDataStoreFactory.create(
            ReplaceFileCorruptionHandler { emptyPreferences() },
            listOf(SharedPreferencesMigration(application, "TGTG.PREF",
                setOf("accessToken", "refreshToken", "accessTokenExpiresAtUtc"))),
            CoroutineScope(Dispatchers.IO + SupervisorJob())
        ) { application.preferencesDataStoreFile("TGTG") }
        // The data store moves the three token keys over from the TGTG.PREF shared preferences and
        // replaces a corrupt file with empty preferences, so a test starts logged out, as the
        // first assertion of the login test expects.
        tokenManager = AuthDataRepository(dataStore)
        val mediaType = "application/json".toMediaType()
        // id 3: the token API, with no authenticator of its own
        val tokenApiService = Retrofit.Builder().baseUrl(server.getUrl())
            .client(ApiClientFactory.createHttpClient(application, null, tokenManager))
            .addConverterFactory(networkModule.json.asConverterFactory(mediaType))
            .addCallAdapterFactory(ApiCallAdapterFactory())
            .build().create(RefreshTokenApi::class.java)
        // id 2: the API
        api = Retrofit.Builder().baseUrl(server.getUrl())
            .client(ApiClientFactory.createHttpClient(application, tokenApiService, tokenManager))
            .addConverterFactory(ResponseConverterFactory)
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(networkModule.json.asConverterFactory(mediaType))
            .addCallAdapterFactory(ApiCallAdapterFactory())
            .build().create(ApiService::class.java).let { ApiCallAdapterFactory.unboxed(it) }
    }

    @After
    fun stop() = backend.stop()

    /**
     * Two-step login: authByEmail returns a polling id, and the PIN the back end last issued for
     * the address completes it. The tokens are then saved with their expiry in epoch seconds; a
     * TTL of 3600 stores the current seconds plus 3600, the unit AuthInterceptor compares against.
     */
    private fun logIn(email: String) = runBlocking {
        backend.addUser(email)
        val pollingId = api.authByEmail(EmailAuthenticateRequest(email = email)).getOrThrow().pollingId
        val login = api.authByRequestPin(AuthByRequestPinRequest(email = email, pollingId = pollingId,
            pin = backend.lastPin(email))).getOrThrow()
        tokenManager.saveTokens(login.accessToken, login.refreshToken,
            System.currentTimeMillis() / 1000 + login.accessTokenTtlSeconds)
    }

    /**
     * The email returned by getUserData shows that the saved access token is attached to calls
     * made after login.
     */
    @Test
    fun logInWithEmailAndPinKeepsTheTokensAndSignsLaterCalls() = runBlocking {
        assertFalse(tokenManager.isLoggedIn)
        logIn("ann@example.com")
        assertTrue(tokenManager.isLoggedIn)
        assertEquals("ann@example.com", api.getUserData().getOrThrow().email)
    }

    /**
     * The token is expired on the back end only, not in the store, yet getUserData must still
     * succeed. Both stored tokens have to change, which shows the refresh saved a new pair and not
     * only a new access token.
     */
    @Test
    fun anExpiredAccessTokenIsRefreshedThroughTheTokenApi() = runBlocking {
        logIn("bob@example.com")
        // Captured before the expiry, so the comparisons at the end can tell that the refresh
        // replaced both tokens.
        val before = tokenManager.accessToken
        val refreshBefore = tokenManager.readRefreshToken()
        backend.expireAccessTokens("bob@example.com")
        assertEquals("bob@example.com", api.getUserData().getOrThrow().email)
        assertNotEquals(before, tokenManager.accessToken)
        assertNotEquals(refreshBefore, tokenManager.readRefreshToken())
    }

    /**
     * The account exists and a polling id is issued, but the PIN is wrong. The failed result must
     * hold an ApiException with the back end's code, and no tokens may have been stored.
     */
    @Test
    fun anErrorStatusBecomesTheServersApiException() = runBlocking {
        backend.addUser("cy@example.com")
        val pollingId = api.authByEmail(EmailAuthenticateRequest(email = "cy@example.com")).getOrThrow().pollingId
        val result = api.authByRequestPin(AuthByRequestPinRequest(email = "cy@example.com",
            pollingId = pollingId, pin = "wrong"))
        assertEquals("INVALID_PIN", (result.exceptionOrNull() as ApiException).code)
        assertFalse(tokenManager.isLoggedIn)
    }
}
