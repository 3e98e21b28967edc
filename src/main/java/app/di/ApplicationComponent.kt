/*
 * Holds the app-wide dependency graph as one provider field per object, each tied to a numeric id
 * that SwitchingProvider's get switches on to build that object. SwitchingProvider reads these
 * fields by name while it builds, so one object's construction pulls in the objects it depends on
 * through the same fields. Each field's id must therefore match the case that builds the type its
 * readers cast to. MainApplication is filled from these providers by injectMainApplication. The
 * companion builds the receipt DAO, notification manager and WorkManager that several cases share.
 */
package app.di

import android.content.Context

import androidx.core.app.NotificationManagerCompat
import androidx.work.WorkManager

import app.api2.ApiClientHolder
import app.component.AppComponent
import app.repository.ImpressionTracker
import app.repository.StartupManager

import com.app.tgtg.AppLifecycleListener
import com.app.tgtg.MainApplication

import c0.h0_2

import com.app.tgtg.gateway.local.LocalDatabase

import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory
import dagger.internal.Preconditions

import database.DatabaseModule

import module.AppModule

import app.network2.ApiClientFactory as NetworkModule

import notification.NotificationEntryPoint

import store.ReceiptDao

import widget.WidgetEntryPoint
import widget.WidgetReceiverEntryPoint

/**
 * applicationModule supplies the Context and Application to every case that needs one, and
 * networkModule's json sets up the JSON converter in the two Retrofit cases.
 */
class ApplicationComponent(
  @JvmField val applicationModule: ApplicationContextModule,
  @JvmField val utilityModule: AppModule,
  @JvmField val serviceModule: AppModule,
  @JvmField val preferencesModule: AppModule,
  @JvmField val databaseModule: DatabaseModule,
  @JvmField val networkModule: NetworkModule
) : AppComponent, WidgetEntryPoint, WidgetReceiverEntryPoint, NotificationEntryPoint,
    FragmentGetContextFix.FragmentGetContextFixEntryPoint, dagger.hilt.internal.GeneratedComponent,
    dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint {

  @JvmField val component: ApplicationComponent = this
  /**
   * Each provider pairs this component with the id of the SwitchingProvider case that builds its
   * object; for example 4 builds the Server read from shared preferences and 2 the Retrofit
   * ApiService. Declaration order differs from id order (4, 6, 5, 3, 2, 1, ...), so the id, not
   * the position, ties a field to its case. Swapping two ids makes the readers' casts fail with
   * ClassCastException.
   */
  @JvmField var serverProvider: dagger.internal.Provider<*> = h0_2.s(this, 4)
  @JvmField var settingsDataStoreProvider: dagger.internal.Provider<*> = h0_2.s(this, 6)
  @JvmField var tokenManagerProvider: dagger.internal.Provider<*> = h0_2.s(this, 5)
  @JvmField var tokenApiServiceProvider: dagger.internal.Provider<*> = h0_2.s(this, 3)
  @JvmField var apiServiceProvider: dagger.internal.Provider<*> = h0_2.s(this, 2)
  @JvmField var authRepositoryProvider: dagger.internal.Provider<*> = h0_2.s(this, 1)
  @JvmField var schedulerProvider: dagger.internal.Provider<*> = h0_2.s(this, 8)
  @JvmField var receiptStoreProvider: dagger.internal.Provider<*> = h0_2.s(this, 9)
  @JvmField var notificationManagerProvider: dagger.internal.Provider<*> = h0_2.s(this, 10)
  @JvmField var analyticsProvider: dagger.internal.Provider<*> = h0_2.s(this, 12)
  @JvmField var signalProvider: dagger.internal.Provider<*> = h0_2.s(this, 13)
  @JvmField var alarmSchedulerProvider: dagger.internal.Provider<*> = h0_2.s(this, 14)
  @JvmField var cacheProvider: dagger.internal.Provider<*> = h0_2.s(this, 15)
  @JvmField var tokenStoreProvider: dagger.internal.Provider<*> = h0_2.s(this, 17)
  @JvmField var tokenKeyProvider: dagger.internal.Provider<*> = h0_2.s(this, 18)
  /**
   * Case 16 builds ConsentRepository from the DataStore of id 17 and the key string of id 18, both
   * declared just above.
   */
  @JvmField var consentRepositoryProvider: dagger.internal.Provider<*> = h0_2.s(this, 16)
  @JvmField var eventTrackingManagerProvider: dagger.internal.Provider<*> = h0_2.s(this, 11)
  /**
   * Id 19 is the Room database; the DAOs used by cases 7, 21 and 28 and by getReceiptDao are all
   * taken from the object it returns.
   */
  @JvmField var localDatabaseProvider: dagger.internal.Provider<*> = h0_2.s(this, 19)
  @JvmField var userRepositoryProvider: dagger.internal.Provider<*> = h0_2.s(this, 7)
  @JvmField var logoutServiceProvider: dagger.internal.Provider<*> = h0_2.s(this, 21)
  @JvmField var voucherRepositoryProvider: dagger.internal.Provider<*> = h0_2.s(this, 22)
  @JvmField var consentValueHolderProvider: dagger.internal.Provider<*> = h0_2.s(this, 24)
  @JvmField var appRepositoryProvider: dagger.internal.Provider<*> = h0_2.s(this, 23)
  @JvmField var favouriteWidgetRepositoryProvider: dagger.internal.Provider<*> = h0_2.s(this, 25)
  /**
   * Id 20 has the widest dependency set: its case asks for the user, auth, logout, voucher, app,
   * widget, consent and tracking objects before building.
   */
  @JvmField var coreRepositoryProvider: dagger.internal.Provider<*> = h0_2.s(this, 20)
  /**
   * The factory providers wrap SwitchingProvider directly with SingleCheck instead of h0_2.s, like
   * the other fields.
   */
  @JvmField var firstFactoryProvider: dagger.internal.Provider<*> = dagger.internal.SingleCheck.provider(SwitchingProvider(this, 0))
  /**
   * Cases 26 and 27 return IndexedFactory objects for indices 1 and 2, as case 0 does for index 0.
   * SingleCheck keeps the first result, so each factory is created once and then shared.
   */
  @JvmField var secondFactoryProvider: dagger.internal.Provider<*> = dagger.internal.SingleCheck.provider(SwitchingProvider(this, 26))
  @JvmField var thirdFactoryProvider: dagger.internal.Provider<*> = dagger.internal.SingleCheck.provider(SwitchingProvider(this, 27))
  @JvmField var settingsStoreProvider: dagger.internal.Provider<*> = h0_2.s(this, 29)
  @JvmField var sessionRepositoryProvider: dagger.internal.Provider<*> = h0_2.s(this, 28)
  /**
   * Id 30 wraps the ApiService of id 2 and is the value MainApplication receives as
   * tooGoodToGoApi.
   */
  @JvmField var apiServiceWrapperProvider: dagger.internal.Provider<*> = h0_2.s(this, 30)
  @JvmField var uiHelperProvider: dagger.internal.Provider<*> = h0_2.s(this, 31)
  @JvmField var notificationPresenterProvider: dagger.internal.Provider<*> = h0_2.s(this, 32)
  @JvmField var messageRepositoryProvider: dagger.internal.Provider<*> = h0_2.s(this, 33)
  @JvmField var offerRepositoryProvider: dagger.internal.Provider<*> = h0_2.s(this, 34)
  @JvmField var discoverRepositoryProvider: dagger.internal.Provider<*> = h0_2.s(this, 36)
  @JvmField var itemRepositoryProvider: dagger.internal.Provider<*> = h0_2.s(this, 35)
  @JvmField var inMemoryStoreProvider: dagger.internal.Provider<*> = h0_2.s(this, 37)
  @JvmField var profileRepositoryProvider: dagger.internal.Provider<*> = h0_2.s(this, 38)

  /**
   * MainApplication's @Inject fields. The lifecycle listener is not scoped, so it is built here
   * from the start-up (id 20) and session (id 28) singletons.
   */
  override fun injectMainApplication(mainApplication: MainApplication) {
    // The value is cast to ApiClientHolder, the type case 30 builds; a mismatched id here fails at
    // runtime with ClassCastException.
    mainApplication.tooGoodToGoApi = apiServiceWrapperProvider.get() as ApiClientHolder
    mainApplication.appComponent = this
    // The listener takes the cast results directly, so the object from case 20 must implement
    // StartupManager and the one from case 28 ImpressionTracker, or the cast throws. Asking for
    // case 20 can trigger its whole chain, including the database and network clients.
    mainApplication.appLifecycleListener = AppLifecycleListener(
        ApplicationContextModule_ProvideContextFactory.provideContext(applicationModule),
        coreRepositoryProvider.get() as StartupManager,
        sessionRepositoryProvider.get() as ImpressionTracker)
  }

  // No @DisableFragmentGetContextFix flag is bound.
  override fun getDisableFragmentGetContextFix(): Set<Boolean> = emptySet()

  /** Hilt's activity-retained component for each activity (its view models' scope). */
  override fun retainedComponentBuilder() = RetainedComponentBuilderImpl(this)

  companion object {
    // Nothing is stored here: every call asks the Room database of id 19 for its receiptDao again.
    // Case 7 uses this helper instead of calling receiptDao() itself.
    @JvmStatic
    fun getReceiptDao(component: ApplicationComponent): ReceiptDao {
        val database = component.localDatabaseProvider.get() as LocalDatabase

        val receiptDao = database.receiptDao()
        // checkNotNullFromProvides throws NullPointerException when the DAO is null, so callers
        // never receive null.
        Preconditions.checkNotNullFromProvides(receiptDao)
        return receiptDao
        }

    // Builds a new NotificationManagerCompat around the application context on each call. Cases
    // 10, 20 and 32 each call it, so they hold separate wrappers over the same system service.
    @JvmStatic
    fun getNotificationManager(component: ApplicationComponent): NotificationManagerCompat {
        val context: Context = ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationModule)
        Preconditions.checkNotNullFromProvides(context)

        val notificationManagerCompat = NotificationManagerCompat.from(context)
        Preconditions.checkNotNullFromProvides(notificationManagerCompat)
        return notificationManagerCompat
        }

    // WorkManager.getInstance gives one process-wide instance, so case 25 receives the shared
    // WorkManager however often this runs.
    @JvmStatic
    fun getWorkManager(component: ApplicationComponent): WorkManager {
        val context: Context = ApplicationContextModule_ProvideContextFactory.provideContext(component.applicationModule)
        Preconditions.checkNotNullFromProvides(context)

        val workManager = WorkManager.getInstance(context)
        Preconditions.checkNotNullFromProvides(workManager)
        return workManager
        }

  }
}
