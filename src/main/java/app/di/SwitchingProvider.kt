/*
 * Builds every object of the application graph on demand: get switches on the id fixed at
 * construction and assembles that object. Each dependency is fetched through the component's
 * provider fields, so building one object recursively builds whatever it needs first. Case ids
 * follow ApplicationComponent's fields, not dependency order; for example case 20 reaches cases 8,
 * 2, 7, 1, 21, 22, 23, 25, 16 and 11. Networking is built in two layers: case 3 makes a token-only
 * Retrofit client, and case 2 builds the main ApiService on top of it. Three cases open
 * Preferences DataStores that migrate keys out of older SharedPreferences files, and case 19 opens
 * the Room database with its migrations.
 */
package app.di

import android.content.Context

import androidx.datastore.core.DataStore
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.SharedPreferencesMigration
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import androidx.room.Room

import adapter.ApiCallAdapterFactory

import api.ApiService
import app.api2.ApiClientHolder as ApiServiceWrapper
import app.api2.RefreshTokenApi as TokenApiService

import com.app.tgtg.gateway.local.LocalDatabase
import com.app.tgtg.model.remote.Server

import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory
import dagger.internal.Preconditions

import converter.ResponseConverterFactory

import k5.e0_2

import app.order.coroutines.OrderRepository as LogoutService

import migration.ColumnMigration
import migration.DatabaseMigrations
import migration.IndexMigration
import migration.SchemaMigration
import migration.TableMigration

import app.network2.ApiClientFactory as NetworkModule
import app.di.IndexedFactory as SwitchingFactory

import notification.NotificationPresenter

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

import okhttp3.MediaType.Companion.toMediaType

import pn.g0_2

import app.repository.AppRepository
import app.repository.AuthRepository
import repository.CoreRepository
import repository.DiscoverRepository
import repository.ItemRepository
import repository.MessageRepository
import repository.OfferRepository
import repository.ProfileRepository
import repository.SessionRepository
import repository.UserRepository
import app.repository.VoucherRepository

import store.AppNotificationManager
import app.consent.state.ConsentRepository
import app.consent.state.ConsentValueHolder
import app.ui.ImageLoader
import store.ReceiptStore
import app.consent.state.AuthDataRepository as TokenManager

import tracking.EventTrackingManager

import trackers.AlarmScheduler
import trackers.AnalyticsClient
import trackers.CacheClient
import trackers.SignalClient

import ui.UiHelper

import app.evdebex.FavouriteWidgetRepository

import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

/**
 * component gives access to the modules and the other provider fields; switchId selects the case
 * in get and stays fixed for this provider's life.
 */
class SwitchingProvider(
  @JvmField val component: ApplicationComponent,
  @JvmField val switchId: Int
) : dagger.internal.Provider<Any> {

  /**
   * component.run makes the component the receiver of every case, so a bare this inside a case is
   * the component (as passed to the companion helpers), while this@SwitchingProvider is this
   * provider. Each call runs the case again and stores nothing here; any reuse comes from the
   * wrapper the component puts around this provider. An id outside 0 to 38 ends in AssertionError
   * carrying that id.
   */
  override fun get(): Any = component.run {
    when (switchId) {
      0 -> {
        // Cases 0, 26 and 27 return IndexedFactory objects holding this provider with the indices
        // 0, 1 and 2.
        SwitchingFactory(this@SwitchingProvider, 0)
      }
      1 -> {
        // AuthRepository takes the ApiService of case 2 and the TokenManager of case 5.
        val context = ApplicationContextModule_ProvideContextFactory.provideContext(applicationModule)
        Preconditions.checkNotNullFromProvides(context)
        val apiService = apiServiceProvider.get() as ApiService
        val tokenManager = tokenManagerProvider.get() as TokenManager
        AuthRepository(context, apiService, tokenManager)
      }
      2 -> {
        // This case needs the Application itself (provideApplication), not only a Context, to
        // build the HTTP client.
        val application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(applicationModule)
        Preconditions.checkNotNullFromProvides(application)
        // The token service of case 3 is built first and passed into the HTTP client. Case 3
        // passes null in that place, so the two cases never depend on each other in a loop.
        val tokenApiService = tokenApiServiceProvider.get() as TokenApiService
        val server = serverProvider.get() as Server
        val tokenManager = tokenManagerProvider.get() as TokenManager

        val builder = Retrofit.Builder()
        // The base URL comes from the Server of case 4 and is fixed into this Retrofit instance
        // when it is built.
        builder.baseUrl(server.getUrl())
        builder.client(NetworkModule.createHttpClient(application, tokenApiService, tokenManager))
        // converterFactories() returns the builder's own list, so adding to it works like
        // addConverterFactory. Retrofit consults converter factories in list order and the first
        // that returns a converter wins: ResponseConverterFactory, then scalars for String and
        // primitive bodies, then JSON. Moving JSON earlier would change which converter handles
        // those types.
        val converterFactories = builder.converterFactories()
        converterFactories.add(ResponseConverterFactory)
        converterFactories.add(ScalarsConverterFactory.create())
        val mediaType = "application/json".toMediaType()
        // Every JSON body in the main ApiService is parsed with networkModule.json.
        converterFactories.add(networkModule.json.asConverterFactory(mediaType))
        builder.callAdapterFactories().add(ApiCallAdapterFactory())
        // create builds the Retrofit proxy for ApiService; the result goes through
        // ApiCallAdapterFactory.unboxed before the null check.
        val apiService = ApiCallAdapterFactory.unboxed(builder.build().create(ApiService::class.java))
        Preconditions.checkNotNullFromProvides(apiService)
        apiService
      }
      3 -> {
        val application = ApplicationContextModule_ProvideApplicationFactory.provideApplication(applicationModule)
        Preconditions.checkNotNullFromProvides(application)
        val server = serverProvider.get() as Server
        val tokenManager = tokenManagerProvider.get() as TokenManager

        val builder = Retrofit.Builder()
        builder.baseUrl(server.getUrl())
        // Where case 2 passes the token service, null goes in, so the client used for token calls
        // is built without one.
        builder.client(NetworkModule.createHttpClient(application, null, tokenManager))
        val mediaType = "application/json".toMediaType()
        // Only the JSON converter is registered here, so every TokenApiService body goes through
        // networkModule.json, with no ResponseConverterFactory or scalars step as in case 2.
        builder.converterFactories().add(networkModule.json.asConverterFactory(mediaType))
        builder.callAdapterFactories().add(ApiCallAdapterFactory())
        val tokenApiService = builder.build().create(TokenApiService::class.java)
        Preconditions.checkNotNullFromProvides(tokenApiService)
        tokenApiService
      }
      4 -> {
        // Reads the selected server from the private "TGTGas.PREF" file.
        val context: Context = ApplicationContextModule_ProvideApplicationFactory.provideApplication(applicationModule)
        Preconditions.checkNotNullFromProvides(context)
        val sharedPreferences = context.getSharedPreferences("TGTGas.PREF",
            Context.MODE_PRIVATE)

        // When the key is absent, getString gives null, which is passed to fromJson as is.
        // Whenever fromJson returns null, Server() is used instead, so this case never returns
        // null.
        Server.fromJson(sharedPreferences.getString("currentServer", null)) ?: Server()
      }
      5 -> {
        // TokenManager works on the DataStore of case 6, which holds the migrated token keys.
        val dataStore = settingsDataStoreProvider.get() as DataStore<Preferences>
        TokenManager(dataStore)
      }
      6 -> {
        val context = ApplicationContextModule_ProvideContextFactory.provideContext(applicationModule)
        Preconditions.checkNotNullFromProvides(context)
        // On its first read, this store copies accessToken, refreshToken and
        // accessTokenExpiresAtUtc from "TGTG.PREF", then removes those keys from that file; other
        // keys there stay. A corrupt file is replaced rather than failing reads. The IO scope
        // carries a SupervisorJob, so a failing child does not cancel it. DataStore allows one
        // active instance per file in a process, so this case must not leave two live stores for
        // the same file.
        PreferenceDataStoreFactory.create(ReplaceFileCorruptionHandler(e0_2.p),
            listOf(SharedPreferencesMigration(context, "TGTG.PREF",
            setOf(*arrayOf("accessToken",
            "refreshToken", "accessTokenExpiresAtUtc")))),
            CoroutineScope(Dispatchers.IO.plus(SupervisorJob())), i6.o_2(context, 2))
      }
      7 -> {
        val context = ApplicationContextModule_ProvideContextFactory.provideContext(applicationModule)
        Preconditions.checkNotNullFromProvides(context)
        // The scope is the Default-dispatcher scope of case 8.
        val scope = schedulerProvider.get() as CoroutineScope
        val apiService = apiServiceProvider.get() as ApiService
        val receiptStore = receiptStoreProvider.get() as ReceiptStore
        val notificationManager = notificationManagerProvider.get() as AppNotificationManager
        val eventTrackingManager = eventTrackingManagerProvider.get() as EventTrackingManager
        // localDatabaseProvider.get() is called once per DAO, and each DAO passes the same
        // non-null check; receiptDao comes through getReceiptDao, which applies that check too.
        val orderDao = (localDatabaseProvider.get() as LocalDatabase).orderDao()
        Preconditions.checkNotNullFromProvides(orderDao)
        val userDao = (localDatabaseProvider.get() as LocalDatabase).userDao()
        Preconditions.checkNotNullFromProvides(userDao)
        val receiptDao = ApplicationComponent.getReceiptDao(this)
        val tokenManager = tokenManagerProvider.get() as TokenManager
        UserRepository(context, scope, apiService, receiptStore, notificationManager,
            eventTrackingManager, orderDao, userDao, receiptDao, tokenManager)
      }
      8 -> {
        // SupervisorJob keeps one failed coroutine from cancelling the others in this scope, and
        // Dispatchers.Default runs them on the shared CPU pool. Cases 7, 20 and 28 receive it
        // through schedulerProvider.
        CoroutineScope(SupervisorJob() + Dispatchers.Default)
      }
      9 -> {
        val context = ApplicationContextModule_ProvideContextFactory.provideContext(applicationModule)
        Preconditions.checkNotNullFromProvides(context)
        ReceiptStore(context)
      }
      10 -> {
        // AppNotificationManager takes the NotificationManagerCompat built by the companion
        // helper.
        val notificationManagerCompat = ApplicationComponent.getNotificationManager(this)
        AppNotificationManager(notificationManagerCompat)
      }
      11 -> {
        // EventTrackingManager gathers the four clients of cases 12 to 15, each built from the
        // application context alone, plus the ConsentRepository of case 16.
        val analytics = analyticsProvider.get() as AnalyticsClient
        val signal = signalProvider.get() as SignalClient
        val alarmScheduler = alarmSchedulerProvider.get() as AlarmScheduler
        val cache = cacheProvider.get() as CacheClient
        val consentRepository = consentRepositoryProvider.get() as ConsentRepository
        EventTrackingManager(analytics, signal, alarmScheduler, cache, consentRepository)
      }
      12 -> {
        val context = ApplicationContextModule_ProvideContextFactory.provideContext(applicationModule)
        Preconditions.checkNotNullFromProvides(context)
        AnalyticsClient(context)
      }
      13 -> {
        val context = ApplicationContextModule_ProvideContextFactory.provideContext(applicationModule)
        Preconditions.checkNotNullFromProvides(context)
        SignalClient(context)
      }
      14 -> {
        val context = ApplicationContextModule_ProvideContextFactory.provideContext(applicationModule)
        Preconditions.checkNotNullFromProvides(context)
        AlarmScheduler(context)
      }
      15 -> {
        val context = ApplicationContextModule_ProvideContextFactory.provideContext(applicationModule)
        Preconditions.checkNotNullFromProvides(context)
        CacheClient(context)
      }
      16 -> {
        // ConsentRepository reads the DataStore of case 17 and the key string of case 18.
        val dataStore = tokenStoreProvider.get() as DataStore<Preferences>
        val tokenKey = tokenKeyProvider.get() as String
        ConsentRepository(dataStore, tokenKey)
      }
      17 -> {
        val context = ApplicationContextModule_ProvideContextFactory.provideContext(applicationModule)
        Preconditions.checkNotNullFromProvides(context)
        // Same pattern as case 6, for "TGTGp.PREF": the two consent keys move into this store on
        // its first read.
        PreferenceDataStoreFactory.create(ReplaceFileCorruptionHandler(e0_2.r),
            listOf(SharedPreferencesMigration(context, "TGTGp.PREF", setOf(*arrayOf
            ("allowMarketingDataCollection",
            "isTrackingSettingsSaved")))),
            CoroutineScope(Dispatchers.IO.plus(SupervisorJob())), i6.o_2(context, 4))
      }
      18 -> {
        val context = ApplicationContextModule_ProvideContextFactory.provideContext(applicationModule)
        Preconditions.checkNotNullFromProvides(context)
        // The check makes a null result from g0_2.i0 fail at once with NullPointerException rather
        // than reach ConsentRepository.
        val tokenKey = g0_2.i0(context)
        Preconditions.checkNotNullFromProvides(tokenKey)
        tokenKey
      }
      19 -> {
        val context = ApplicationContextModule_ProvideContextFactory.provideContext(applicationModule)
        Preconditions.checkNotNullFromProvides(context)
        val builder = Room.databaseBuilder(
                context,
                LocalDatabase::class.java, "receiptdb"
            )
        // Room keys each migration by its start and end version and walks a path from the
        // installed version to the current one. The order of this list therefore does not decide
        // the order migrations run in, and a later entry with the same start and end replaces an
        // earlier one.
        builder.addMigrations(
            DatabaseMigrations.FIRST,
            DatabaseMigrations.SECOND,
            DatabaseMigrations.THIRD,
            DatabaseMigrations.FOURTH,
            DatabaseMigrations.FIFTH,
            DatabaseMigrations.SIXTH,
            DatabaseMigrations.SEVENTH,
            DatabaseMigrations.EIGHTH,
            DatabaseMigrations.NINTH,
            DatabaseMigrations.TENTH,
            DatabaseMigrations.ELEVENTH,
            DatabaseMigrations.TWELFTH,
            DatabaseMigrations.THIRTEENTH,
            DatabaseMigrations.FOURTEENTH,
            DatabaseMigrations.FIFTEENTH,
            DatabaseMigrations.SEVENTEENTH,
            SchemaMigration,
            TableMigration,
            IndexMigration,
            DatabaseMigrations.SIXTEENTH,
            ColumnMigration,
            DatabaseMigrations.EIGHTEENTH,
            DatabaseMigrations.NINETEENTH
        )
        // Databases of start versions 1 through 6 are rebuilt empty. Versions outside this set
        // keep relying on the registered migrations.
        val startVersions = intArrayOf(1, 2, 3, 4, 5, 6)
        builder.fallbackToDestructiveMigrationFrom(*startVersions)
        // Migrations stay required on upgrade; a downgrade rebuilds the database empty.
        builder.fallbackToDestructiveMigrationOnDowngrade()
        // build does not open the file; the first DAO query does. At that point the migrations
        // run, or Room throws IllegalStateException when no path exists from a version outside the
        // destructive set.
        builder.build()
      }
      20 -> {
        // CoreRepository is assembled from ten provided objects, the context and a fresh
        // NotificationManagerCompat. It asks for case 7 and also for case 21, which asks for case
        // 7 again, so UserRepository is requested more than once while it is built.
        val context = ApplicationContextModule_ProvideContextFactory.provideContext(applicationModule)
        Preconditions.checkNotNullFromProvides(context)
        val scope = schedulerProvider.get() as CoroutineScope
        val apiService = apiServiceProvider.get() as ApiService
        val userRepository = userRepositoryProvider.get() as UserRepository
        val authRepository = authRepositoryProvider.get() as AuthRepository
        val logoutService = logoutServiceProvider.get() as LogoutService
        val voucherRepository = voucherRepositoryProvider.get() as VoucherRepository
        val appRepository = appRepositoryProvider.get() as AppRepository
        val favouriteWidgetRepository =
            favouriteWidgetRepositoryProvider.get() as FavouriteWidgetRepository
        val consentRepository = consentRepositoryProvider.get() as ConsentRepository
        val eventTrackingManager = eventTrackingManagerProvider.get() as EventTrackingManager
        val notificationManagerCompat = ApplicationComponent.getNotificationManager(this)
        CoreRepository(context, scope, apiService, userRepository, authRepository,
            logoutService, voucherRepository, appRepository, favouriteWidgetRepository,
            consentRepository, eventTrackingManager, notificationManagerCompat)
      }
      21 -> {
        val context = ApplicationContextModule_ProvideContextFactory.provideContext(applicationModule)
        Preconditions.checkNotNullFromProvides(context)
        // userDao and historyDao both come from the database of case 19, each checked for null.
        val userDao = (localDatabaseProvider.get() as LocalDatabase).userDao()
        Preconditions.checkNotNullFromProvides(userDao)
        val historyDao = (localDatabaseProvider.get() as LocalDatabase).historyDao()
        Preconditions.checkNotNullFromProvides(historyDao)
        val apiService = apiServiceProvider.get() as ApiService
        val userRepository = userRepositoryProvider.get() as UserRepository
        val eventTrackingManager = eventTrackingManagerProvider.get() as EventTrackingManager
        LogoutService(context, userDao, historyDao, apiService, userRepository,
            eventTrackingManager)
      }
      22 -> {
        val apiService = apiServiceProvider.get() as ApiService
        val userRepository = userRepositoryProvider.get() as UserRepository
        VoucherRepository(apiService, userRepository)
      }
      23 -> {
        val context = ApplicationContextModule_ProvideContextFactory.provideContext(applicationModule)
        Preconditions.checkNotNullFromProvides(context)
        val apiService = apiServiceProvider.get() as ApiService
        // ConsentValueHolder comes from case 24 and needs only the context.
        val consentValueHolder = consentValueHolderProvider.get() as ConsentValueHolder
        AppRepository(context, apiService, consentValueHolder)
      }
      24 -> {
        val context = ApplicationContextModule_ProvideContextFactory.provideContext(applicationModule)
        Preconditions.checkNotNullFromProvides(context)
        ConsentValueHolder(context)
      }
      25 -> {
        val context = ApplicationContextModule_ProvideContextFactory.provideContext(applicationModule)
        Preconditions.checkNotNullFromProvides(context)
        val apiService = apiServiceProvider.get() as ApiService
        val userRepository = userRepositoryProvider.get() as UserRepository
        // FavouriteWidgetRepository receives the process-wide WorkManager from the companion
        // helper.
        val workManager = ApplicationComponent.getWorkManager(this)
        FavouriteWidgetRepository(context, apiService, userRepository, workManager)
      }
      26 -> {
        SwitchingFactory(this@SwitchingProvider, 1)
      }
      27 -> {
        SwitchingFactory(this@SwitchingProvider, 2)
      }
      28 -> {
        val context = ApplicationContextModule_ProvideContextFactory.provideContext(applicationModule)
        Preconditions.checkNotNullFromProvides(context)
        // SessionRepository uses the DataStore of case 29 and the impressionDao of the case 19
        // database.
        val scope = schedulerProvider.get() as CoroutineScope
        val apiService = apiServiceProvider.get() as ApiService
        val userRepository = userRepositoryProvider.get() as UserRepository
        val impressionDao = (localDatabaseProvider.get() as LocalDatabase).impressionDao()
        Preconditions.checkNotNullFromProvides(impressionDao)
        val settingsStore = settingsStoreProvider.get() as DataStore<Preferences>
        SessionRepository(context, scope, apiService, userRepository, impressionDao, settingsStore)
      }
      29 -> {
        val context = ApplicationContextModule_ProvideContextFactory.provideContext(applicationModule)
        Preconditions.checkNotNullFromProvides(context)
        // Same pattern for "TGTGas.PREF", the file case 4 reads. Only heartbeat and session move
        // into this store, so currentServer stays in the shared preferences where case 4 looks for
        // it.
        PreferenceDataStoreFactory.create(ReplaceFileCorruptionHandler(e0_2.q),
            listOf(SharedPreferencesMigration(context, "TGTGas.PREF", setOf(*arrayOf
            ("heartbeat", "session")))),
            CoroutineScope(Dispatchers.IO.plus(SupervisorJob())), i6.o_2(context, 3))
      }
      30 -> {
        // ApiServiceWrapper wraps the case 2 ApiService and is the value MainApplication receives.
        val apiService = apiServiceProvider.get() as ApiService
        ApiServiceWrapper(apiService)
      }
      31 -> {
        UiHelper()
      }
      32 -> {
        val context = ApplicationContextModule_ProvideContextFactory.provideContext(applicationModule)
        Preconditions.checkNotNullFromProvides(context)
        // NotificationPresenter gets its own NotificationManagerCompat from the helper, separate
        // from the one in case 10.
        val notificationManagerCompat = ApplicationComponent.getNotificationManager(this)
        NotificationPresenter(context, notificationManagerCompat)
      }
      33 -> {
        val apiService = apiServiceProvider.get() as ApiService
        MessageRepository(apiService)
      }
      34 -> {
        val apiService = apiServiceProvider.get() as ApiService
        OfferRepository(apiService)
      }
      35 -> {
        // ItemRepository needs the DiscoverRepository of case 36, which takes no dependencies.
        val apiService = apiServiceProvider.get() as ApiService
        val userRepository = userRepositoryProvider.get() as UserRepository
        val receiptStore = receiptStoreProvider.get() as ReceiptStore
        val discoverRepository = discoverRepositoryProvider.get() as DiscoverRepository
        val eventTrackingManager = eventTrackingManagerProvider.get() as EventTrackingManager
        ItemRepository(apiService, userRepository, receiptStore, discoverRepository,
            eventTrackingManager)
      }
      36 -> {
        DiscoverRepository()
      }
      // The lists' impression helper, which its readers inject as ImageLoader.
      37 -> {
        ImageLoader()
      }
      38 -> {
        // ProfileRepository, like cases 33 and 34, needs only the ApiService.
        val apiService = apiServiceProvider.get() as ApiService
        ProfileRepository(apiService)
      }
      else -> throw AssertionError(switchId)
    }
  }

}
