package app.di

import android.content.Context

import adapter.ApiCallAdapterFactory

import api.ApiService
import app.api2.ApiClientHolder as ApiServiceWrapper
import app.api2.RefreshTokenApi as TokenApiService

import com.app.tgtg.gateway.local.LocalDatabase
import com.app.tgtg.model.remote.Server
import com.google.android.gms.internal.measurement.w4_2

import converter.ResponseConverterFactory

import j5.h0_2

import k5.e0_2

import app.repository.LogoutService

import migration.ColumnMigration
import migration.DatabaseMigrations
import migration.IndexMigration
import migration.SchemaMigration
import migration.TableMigration

import app.network2.ApiClientFactory as NetworkModule

import notification.NotificationPresenter

import pn.d0_2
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
import store.InMemoryStore
import store.ReceiptStore
import app.consent.state.AuthDataRepository as TokenManager

import tracking.EventTrackingManager

import trackers.AlarmScheduler
import trackers.AnalyticsClient
import trackers.CacheClient
import trackers.SignalClient

import ui.UiHelper

import vm.v0_2

import app.evdebex.FavouriteWidgetRepository

import wo.r0_2

/**
 * Builds the object for one binding chosen by switchId. Every provider field in
 * ApplicationComponent wraps one of these with a fixed id, so the ids here and the ids passed
 * there have to stay in step.
 */
class SwitchingProvider(
  @JvmField val component: ApplicationComponent,
  @JvmField val switchId: Int
) : tm.a_2<Any> {

  /**
   * Every branch casts its dependency provider's result to the type it expects. Pointing a
   * provider field at the wrong id therefore fails with a ClassCastException when the dependency
   * is first requested, not when the component is built.
   */
  override fun get(): Any = component.run {
    when (switchId) {
      0 -> {
        SwitchingFactory(this@SwitchingProvider, 0)
      }
      1 -> {
        val context = applicationModule.b
        nj.b_2.d(context)
        val apiService = apiServiceProvider.get() as ApiService
        val tokenManager = tokenManagerProvider.get() as TokenManager
        AuthRepository(context, apiService, tokenManager)
      }
      2 -> {
        val application = w4_2.y0(applicationModule.b)
        nj.b_2.d(application)
        val tokenApiService = tokenApiServiceProvider.get() as TokenApiService
        val server = serverProvider.get() as Server
        val tokenManager = tokenManagerProvider.get() as TokenManager

        // The Retrofit-style builder for the main API. Its client comes from NetworkModule with
        // both the token API and the token manager, so calls made through ApiService can use the
        // stored tokens.
        val builder = r0_2()
        builder.a(server.getUrl())
        builder.a = NetworkModule.createHttpClient(application, tokenApiService, tokenManager)
        val converterFactories = builder.c
        // Converter factories are consulted in the order they were added. The response converter
        // and the xo converter therefore get the first chance at a type, and the JSON converter
        // acts as the fallback.
        converterFactories.add(ResponseConverterFactory)
        converterFactories.add(xo.b_2())
        val mediaType = go.c_2.a("application/json")
        converterFactories.add(dm.b_2(mediaType, dm.d_2(networkModule.json)))
        builder.d.add(ApiCallAdapterFactory())
        val apiService = builder.b().d(ApiService::class.java)
        nj.b_2.d(apiService)
        apiService
      }
      // Token API service. It has no tokenApiService of its own, so null goes into
      // createHttpClient. This also keeps the token service from depending on itself through id 2
      // and id 3.
      3 -> {
        val application = w4_2.y0(applicationModule.b)
        nj.b_2.d(application)
        val server = serverProvider.get() as Server
        val tokenManager = tokenManagerProvider.get() as TokenManager

        val builder = r0_2()
        builder.a(server.getUrl())
        builder.a = NetworkModule.createHttpClient(application, null, tokenManager)
        val mediaType = go.c_2.a("application/json")
        // Only the JSON converter is registered here. This builder does not add the response
        // converter or the xo converter that id 2 adds.
        builder.c.add(dm.b_2(mediaType, dm.d_2(networkModule.json)))
        builder.d.add(ApiCallAdapterFactory())
        val tokenApiService = builder.b().d(TokenApiService::class.java)
        nj.b_2.d(tokenApiService)
        tokenApiService
      }
      4 -> {
        val context: Context = w4_2.y0(applicationModule.b)
        nj.b_2.d(context)
        // Reads from the same "TGTGas.PREF" file name that id 29 passes to its own store.
        val sharedPreferences = context.getSharedPreferences("TGTGas.PREF",
            Context.MODE_PRIVATE)

        // A missing or unreadable "currentServer" entry falls back to a default Server rather than
        // null.
        Server.fromJson(sharedPreferences.getString("currentServer", null)) ?: Server()
      }
      5 -> {
        val dataStore = settingsDataStoreProvider.get() as t3.h_2
        TokenManager(dataStore)
      }
      6 -> {
        val context = applicationModule.b
        nj.b_2.d(context)
        // The three key names listed here are handed to the store together with the "TGTG.PREF"
        // file name. The store built in id 5 is wrapped as TokenManager.
        h0_2.x(u3.a_2(e0_2.p),
            vm.x_2.b(w3.j_2.a(context, "TGTG.PREF",
            v0_2.d(arrayOf("accessToken",
            "refreshToken", "accessTokenExpiresAtUtc")))),
            sg.a_2.c(pn.q0_2.b.plus(ue.k_2.c())), i6.o_2(context, 2))
      }
      7 -> {
        val context = applicationModule.b
        nj.b_2.d(context)
        val scope = schedulerProvider.get() as d0_2
        val apiService = apiServiceProvider.get() as ApiService
        val receiptStore = receiptStoreProvider.get() as ReceiptStore
        val notificationManager = notificationManagerProvider.get() as AppNotificationManager
        val eventTrackingManager = eventTrackingManagerProvider.get() as EventTrackingManager
        val orderDao = (localDatabaseProvider.get() as LocalDatabase).orderDao()
        nj.b_2.d(orderDao)
        val userDao = (localDatabaseProvider.get() as LocalDatabase).userDao()
        nj.b_2.d(userDao)
        val receiptDao = ApplicationComponent.getReceiptDao(this)
        val tokenManager = tokenManagerProvider.get() as TokenManager
        UserRepository(context, scope, apiService, receiptStore, notificationManager,
            eventTrackingManager, orderDao, userDao, receiptDao, tokenManager)
      }
      8 -> {
        sg.a_2.c(ue.k_2.c() + pn.q0_2.a)
      }
      9 -> {
        val context = applicationModule.b
        nj.b_2.d(context)
        ReceiptStore(context)
      }
      10 -> {
        val notificationManagerCompat = ApplicationComponent.getNotificationManager(this)
        AppNotificationManager(notificationManagerCompat)
      }
      11 -> {
        val analytics = analyticsProvider.get() as AnalyticsClient
        val signal = signalProvider.get() as SignalClient
        val alarmScheduler = alarmSchedulerProvider.get() as AlarmScheduler
        val cache = cacheProvider.get() as CacheClient
        val consentRepository = consentRepositoryProvider.get() as ConsentRepository
        EventTrackingManager(analytics, signal, alarmScheduler, cache, consentRepository)
      }
      12 -> {
        val context = applicationModule.b
        nj.b_2.d(context)
        AnalyticsClient(context)
      }
      13 -> {
        val context = applicationModule.b
        nj.b_2.d(context)
        SignalClient(context)
      }
      14 -> {
        val context = applicationModule.b
        nj.b_2.d(context)
        AlarmScheduler(context)
      }
      15 -> {
        val context = applicationModule.b
        nj.b_2.d(context)
        CacheClient(context)
      }
      16 -> {
        val dataStore = tokenStoreProvider.get() as t3.h_2
        val tokenKey = tokenKeyProvider.get() as String
        ConsentRepository(dataStore, tokenKey)
      }
      17 -> {
        val context = applicationModule.b
        nj.b_2.d(context)
        // Store for the consent flags. The same pattern as id 6, but with the "TGTGp.PREF" file
        // and keys for marketing collection and whether tracking settings were saved.
        h0_2.x(u3.a_2(e0_2.r),
            vm.x_2.b(w3.j_2.a(context, "TGTGp.PREF", v0_2.d(arrayOf
            ("allowMarketingDataCollection",
            "isTrackingSettingsSaved")))),
            sg.a_2.c(pn.q0_2.b.plus(ue.k_2.c())), i6.o_2(context, 4))
      }
      18 -> {
        val context = applicationModule.b
        nj.b_2.d(context)
        // The key given to ConsentRepository is derived from the context. A null result fails the
        // check on the next line instead of being stored.
        val tokenKey = g0_2.i0(context)
        nj.b_2.d(tokenKey)
        tokenKey
      }
      19 -> {
        val context = applicationModule.b
        nj.b_2.d(context)
        val builder = k1.c_2.n(
                context,
                LocalDatabase::class.java, "receiptdb"
            )
        // Migrations are registered in this list order, not the order their names suggest.
        // SEVENTEENTH and the schema/table/index migrations come before SIXTEENTH. Each migration
        // carries its own version range, so reordering this list is only safe if those ranges
        // still fit together.
        builder.a(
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
        // Start versions 1 through 6 are added to the builder's p set. Versions outside this set
        // keep relying on the registered migrations.
        val startVersions = intArrayOf(1, 2, 3, 4, 5, 6)
        for (startVersion in startVersions) {
          builder.p.add(startVersion)
        }
        // Both flags are switched on before build. Their meaning lies inside the builder and is
        // not visible here.
        builder.l = true
        builder.m = true
        builder.b() as LocalDatabase
      }
      20 -> {
        val context = applicationModule.b
        nj.b_2.d(context)
        val scope = schedulerProvider.get() as d0_2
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
        // NotificationManagerCompat is fetched fresh for each call rather than through a cached
        // provider.
        val notificationManagerCompat = ApplicationComponent.getNotificationManager(this)
        CoreRepository(context, scope, apiService, userRepository, authRepository,
            logoutService, voucherRepository, appRepository, favouriteWidgetRepository,
            consentRepository, eventTrackingManager, notificationManagerCompat)
      }
      21 -> {
        val context = applicationModule.b
        nj.b_2.d(context)
        val userDao = (localDatabaseProvider.get() as LocalDatabase).userDao()
        nj.b_2.d(userDao)
        val historyDao = (localDatabaseProvider.get() as LocalDatabase).historyDao()
        nj.b_2.d(historyDao)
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
        val context = applicationModule.b
        nj.b_2.d(context)
        val apiService = apiServiceProvider.get() as ApiService
        val consentValueHolder = consentValueHolderProvider.get() as ConsentValueHolder
        AppRepository(context, apiService, consentValueHolder)
      }
      24 -> {
        val context = applicationModule.b
        nj.b_2.d(context)
        ConsentValueHolder(context)
      }
      25 -> {
        val context = applicationModule.b
        nj.b_2.d(context)
        val apiService = apiServiceProvider.get() as ApiService
        val userRepository = userRepositoryProvider.get() as UserRepository
        val workManager = ApplicationComponent.getWorkManager(this)
        FavouriteWidgetRepository(context, apiService, userRepository, workManager)
      }
      // Ids 0, 26 and 27 return factories rather than instances. The number given to
      // SwitchingFactory selects which product that factory builds.
      26 -> {
        SwitchingFactory(this@SwitchingProvider, 1)
      }
      27 -> {
        SwitchingFactory(this@SwitchingProvider, 2)
      }
      28 -> {
        val context = applicationModule.b
        nj.b_2.d(context)
        val scope = schedulerProvider.get() as d0_2
        val apiService = apiServiceProvider.get() as ApiService
        val userRepository = userRepositoryProvider.get() as UserRepository
        val orderDao = (localDatabaseProvider.get() as LocalDatabase).orderDao()
        nj.b_2.d(orderDao)
        val settingsStore = settingsStoreProvider.get() as t3.h_2
        SessionRepository(context, scope, apiService, userRepository, orderDao, settingsStore)
      }
      29 -> {
        val context = applicationModule.b
        nj.b_2.d(context)
        // Session store over "TGTGas.PREF", limited to the heartbeat and session keys. The last
        // argument differs from ids 6 and 17 (3 instead of 2 or 4).
        h0_2.x(u3.a_2(e0_2.q),
            vm.x_2.b(w3.j_2.a(context, "TGTGas.PREF", v0_2.d(arrayOf
            ("heartbeat", "session")))),
            sg.a_2.c(pn.q0_2.b.plus(ue.k_2.c())), i6.o_2(context, 3))
      }
      30 -> {
        val apiService = apiServiceProvider.get() as ApiService
        ApiServiceWrapper(apiService)
      }
      31 -> {
        UiHelper()
      }
      32 -> {
        val context = applicationModule.b
        nj.b_2.d(context)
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
      37 -> {
        InMemoryStore()
      }
      38 -> {
        val apiService = apiServiceProvider.get() as ApiService
        ProfileRepository(apiService)
      }
      else -> throw AssertionError(switchId)
    }
  }

}
