package app.repository

import adapter.ApiCallAdapterFactory
import android.app.Application
import android.content.Context
import androidx.core.app.NotificationManagerCompat
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.preferencesDataStoreFile
import androidx.room.Room
import androidx.work.Configuration
import androidx.work.WorkManager
import api.ApiService
import app.api2.RefreshTokenApi
import app.consent.state.AppSettings
import app.consent.state.AuthDataRepository
import app.consent.state.ConsentRepository
import app.consent.state.ConsentValueHolder
import app.consent.state.LocationSettingsHelper
import app.consent.state.UserStorage
import app.evdebex.FavouriteWidgetRepository
import app.network2.ApiClientFactory
import app.order.coroutines.OrderRepository
import com.app.tgtg.gateway.local.LocalDatabase
import com.app.tgtg.model.remote.Order
import com.app.tgtg.model.remote.Server
import com.app.tgtg.model.remote.user.requests.AuthByRequestPinRequest
import com.app.tgtg.model.remote.user.requests.EmailAuthenticateRequest
import com.app.tgtg.model.remote.voucher.AddVoucherState
import converter.ResponseConverterFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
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
import tracking.EventTrackingManager
import trackers.AlarmScheduler
import trackers.AnalyticsClient
import trackers.CacheClient
import trackers.SignalClient

/**
 * The repositories built with the arguments app/di's SwitchingProvider passes (ids 1, 7, 9-16,
 * 19-25), against the back-end stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RepositoriesTest {
    private val backend = BackendStandIn()
    /**
     * With a SupervisorJob, one failing background job does not cancel the others sharing the
     * scope. The DataStores and UserRepository are given this scope.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private lateinit var tokenManager: AuthDataRepository
    private lateinit var database: LocalDatabase
    private lateinit var users: UserRepository
    private lateinit var auth: AuthRepository
    private lateinit var vouchers: VoucherRepository
    private lateinit var app: AppRepository
    private lateinit var startup: StartupManager

    @Before
    fun build() {
        backend.start()
        val context = RuntimeEnvironment.getApplication()
        backend.writeServerSetting(context)
        // All three preference files are assigned before the read below, because appsettings is
        // where the current server was stored.
        AppSettings.settings = context.getSharedPreferences("TGTG.PREF", Context.MODE_PRIVATE)
        AppSettings.secondarySettings = context.getSharedPreferences("TGTGp.PREF", Context.MODE_PRIVATE)
        AppSettings.appsettings = context.getSharedPreferences("TGTGas.PREF", Context.MODE_PRIVATE)
        // The !! makes setup fail at once if no current server was stored.
        val server = Server.fromJson(AppSettings.appsettings.getString("currentServer", null))!!
        tokenManager = AuthDataRepository(PreferenceDataStoreFactory.create(scope = scope) { context.preferencesDataStoreFile("TGTG") })
        val json = ApiClientFactory().json.asConverterFactory("application/json".toMediaType())
        // This client is built with null where the main client gets tokenApi, so only the main API
        // client is given the refresh API.
        val tokenApi = Retrofit.Builder().baseUrl(server.getUrl())
            .client(ApiClientFactory.createHttpClient(context, null, tokenManager))
            .addConverterFactory(json).addCallAdapterFactory(ApiCallAdapterFactory())
            .build().create(RefreshTokenApi::class.java)
        // Retrofit tries converter factories in the order they are added, so
        // ResponseConverterFactory gets the first chance at each type, then scalars, then JSON.
        val api = Retrofit.Builder().baseUrl(server.getUrl())
            .client(ApiClientFactory.createHttpClient(context, tokenApi, tokenManager))
            .addConverterFactory(ResponseConverterFactory).addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(json).addCallAdapterFactory(ApiCallAdapterFactory())
            .build().create(ApiService::class.java).let { ApiCallAdapterFactory.unboxed(it) }
        // Consent gets its own DataStore file, apart from the tokens' file.
        val consent = ConsentRepository(PreferenceDataStoreFactory.create(scope = scope) { context.preferencesDataStoreFile("TGTGp") }, "GB")
        val tracking = EventTrackingManager(AnalyticsClient(context), SignalClient(context), AlarmScheduler(context), CacheClient(context), consent)
        database = Room.databaseBuilder(context, LocalDatabase::class.java, "receiptdb").build()
        val notifications = NotificationManagerCompat.from(context)
        users = UserRepository(context, scope, api, LocationSettingsHelper(context), UserStorage(notifications), tracking,
            database.orderDao(), database.userDao(), database.receiptDao(), tokenManager)
        auth = AuthRepository(context, api, tokenManager)
        vouchers = VoucherRepository(api, users)
        app = AppRepository(context, api, ConsentValueHolder(context))
        // WorkManager.initialize throws if called a second time in one process, hence the guard.
        if (!WorkManager.isInitialized()) WorkManager.initialize(context, Configuration.Builder().build())
        val widgets = FavouriteWidgetRepository(context, api, users, WorkManager.getInstance(context))
        val orders = OrderRepository(context, database.userDao(), database.historyDao(), api, users, tracking)
        startup = StartupManager(context, scope, api, users, auth, orders, vouchers, app, widgets, consent, tracking, notifications)
    }

    @After
    fun stop() {
        backend.stop()
        database.close()
    }

    /** Logs in by e-mail and PIN through AuthRepository, which saves the tokens in the background. */
    private fun logIn(email: String) = runBlocking {
        backend.addUser(email)
        val pollingId = auth.loginWithEmail(EmailAuthenticateRequest(email = email)).getOrThrow().pollingId
        auth.authByPin(AuthByRequestPinRequest(email = email, pollingId = pollingId, pin = backend.lastPin(email)))
        // Tokens are saved in the background, so this polls for at most 2 s (100 × 20 ms) before
        // asserting the login took effect.
        repeat(100) { if (!tokenManager.isLoggedIn) Thread.sleep(20) }
        assertTrue(tokenManager.isLoggedIn)
    }

    @Test
    fun startUpStoresTheAppSettingsAndTheSignedInUser() = runBlocking {
        // Signed out, the start-up sync fetches only the app settings.
        assertFalse(startup.syncStartup(false))
        // App settings were fetched and stored even while signed out.
        assertTrue(app.getAppSettings().countries.isNotEmpty())
        assertTrue(AppSettings.appsettings.contains("appSettingsJson"))

        logIn("ann@example.com")
        assertTrue(startup.refreshStartupWithNotifications())
        assertEquals("ann@example.com", users.getUser().email)
        // A second AppRepository, built on the UserRepository's API service with its own
        // ConsentValueHolder, must return settings equal to this instance's.
        assertEquals(app.getAppSettings(), AppRepository(RuntimeEnvironment.getApplication(), users.apiService, ConsentValueHolder(RuntimeEnvironment.getApplication())).getAppSettings())
    }

    @Test
    fun anUnauthorizedAnswerLogsTheUserOut() = runBlocking {
        logIn("bob@example.com")
        users.fetchUserData().getOrThrow()
        // A stored order gives the logout something to clear; the checks below expect the table
        // emptied.
        database.orderDao().insert(Order(orderId = "o-1"))

        backend.endSessions("bob@example.com")
        backend.expireAccessTokens("bob@example.com")
        assertTrue(users.fetchUserData().isFailure)
        // The logout's clearing is asynchronous, so this polls for at most 2 s for the order table
        // to empty.
        repeat(100) { if (database.orderDao().getAll().isNotEmpty()) Thread.sleep(20) }

        assertFalse(tokenManager.isLoggedIn)
        assertTrue(database.orderDao().getAll().isEmpty())
        // After logout the stored user has no id.
        assertNull(users.getUser().userId)
    }

    @Test
    fun aVoucherCodeIsAddedAndAnUnknownOneRejected() = runBlocking {
        logIn("cy@example.com")
        users.fetchUserData().getOrThrow()
        // Both codes come back as successful calls; only the returned state tells an accepted code
        // from an unknown one.
        assertEquals(AddVoucherState.OK, vouchers.addVoucher("WELCOME5").getOrThrow().state)
        assertEquals(AddVoucherState.NOT_VALID, vouchers.addVoucher("NO-SUCH-CODE").getOrThrow().state)
        // The list is fetched first so that hasActiveVouchers reflects the server after the
        // accepted code.
        vouchers.fetchVoucherList().getOrThrow()
        assertTrue(vouchers.hasActiveVouchers)
    }
}
