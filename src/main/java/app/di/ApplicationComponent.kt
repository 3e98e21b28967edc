package app.di

import android.content.Context

import androidx.core.app.NotificationManagerCompat

import bj.r1_2

import c0.h0_2

import com.app.tgtg.gateway.local.LocalDatabase

import database.DatabaseModule

import k5.b0_2

import module.AppModule

import app.network2.ApiClientFactory as NetworkModule

import notification.NotificationEntryPoint

import store.ReceiptDao

import widget.WidgetEntryPoint
import widget.WidgetReceiverEntryPoint

/**
 * Holds one provider per binding. Each provider delegates construction to SwitchingProvider with a
 * fixed id, and getters on this component read these fields.
 */
class ApplicationComponent(
  @JvmField val applicationModule: r1_2,
  @JvmField val utilityModule: AppModule,
  @JvmField val serviceModule: AppModule,
  @JvmField val preferencesModule: AppModule,
  @JvmField val databaseModule: DatabaseModule,
  @JvmField val networkModule: NetworkModule
) : AppComponent, WidgetEntryPoint, WidgetReceiverEntryPoint, NotificationEntryPoint, nm.a_2,
    dagger.hilt.android.internal.managers.d_2, dagger.hilt.android.internal.managers.i_2,
    rm.a_2 {

  /**
   * A self-reference kept as a field for code that expects a component field rather than this.
   */
  @JvmField val component: ApplicationComponent = this
  /**
   * The number after this is the SwitchingProvider id. Declaration order does not matter because
   * providers only build on get(), but every id must match the branch that builds the cast type.
   */
  @JvmField var serverProvider: tm.a_2<*> = h0_2.s(this, 4)
  @JvmField var settingsDataStoreProvider: tm.a_2<*> = h0_2.s(this, 6)
  @JvmField var tokenManagerProvider: tm.a_2<*> = h0_2.s(this, 5)
  @JvmField var tokenApiServiceProvider: tm.a_2<*> = h0_2.s(this, 3)
  @JvmField var apiServiceProvider: tm.a_2<*> = h0_2.s(this, 2)
  @JvmField var authRepositoryProvider: tm.a_2<*> = h0_2.s(this, 1)
  @JvmField var schedulerProvider: tm.a_2<*> = h0_2.s(this, 8)
  @JvmField var receiptStoreProvider: tm.a_2<*> = h0_2.s(this, 9)
  @JvmField var notificationManagerProvider: tm.a_2<*> = h0_2.s(this, 10)
  @JvmField var analyticsProvider: tm.a_2<*> = h0_2.s(this, 12)
  @JvmField var signalProvider: tm.a_2<*> = h0_2.s(this, 13)
  @JvmField var alarmSchedulerProvider: tm.a_2<*> = h0_2.s(this, 14)
  @JvmField var cacheProvider: tm.a_2<*> = h0_2.s(this, 15)
  @JvmField var tokenStoreProvider: tm.a_2<*> = h0_2.s(this, 17)
  @JvmField var tokenKeyProvider: tm.a_2<*> = h0_2.s(this, 18)
  @JvmField var consentRepositoryProvider: tm.a_2<*> = h0_2.s(this, 16)
  @JvmField var eventTrackingManagerProvider: tm.a_2<*> = h0_2.s(this, 11)
  @JvmField var localDatabaseProvider: tm.a_2<*> = h0_2.s(this, 19)
  @JvmField var userRepositoryProvider: tm.a_2<*> = h0_2.s(this, 7)
  @JvmField var logoutServiceProvider: tm.a_2<*> = h0_2.s(this, 21)
  @JvmField var voucherRepositoryProvider: tm.a_2<*> = h0_2.s(this, 22)
  @JvmField var consentValueHolderProvider: tm.a_2<*> = h0_2.s(this, 24)
  @JvmField var appRepositoryProvider: tm.a_2<*> = h0_2.s(this, 23)
  @JvmField var favouriteWidgetRepositoryProvider: tm.a_2<*> = h0_2.s(this, 25)
  @JvmField var coreRepositoryProvider: tm.a_2<*> = h0_2.s(this, 20)
  /**
   * The factory providers wrap SwitchingProvider directly with sm.b_2.a instead of h0_2.s, like
   * the other fields.
   */
  @JvmField var firstFactoryProvider: tm.a_2<*> = sm.b_2.a(SwitchingProvider(this, 0))
  @JvmField var secondFactoryProvider: tm.a_2<*> = sm.b_2.a(SwitchingProvider(this, 26))
  @JvmField var thirdFactoryProvider: tm.a_2<*> = sm.b_2.a(SwitchingProvider(this, 27))
  @JvmField var settingsStoreProvider: tm.a_2<*> = h0_2.s(this, 29)
  @JvmField var sessionRepositoryProvider: tm.a_2<*> = h0_2.s(this, 28)
  @JvmField var apiServiceWrapperProvider: tm.a_2<*> = h0_2.s(this, 30)
  @JvmField var uiHelperProvider: tm.a_2<*> = h0_2.s(this, 31)
  @JvmField var notificationPresenterProvider: tm.a_2<*> = h0_2.s(this, 32)
  @JvmField var messageRepositoryProvider: tm.a_2<*> = h0_2.s(this, 33)
  @JvmField var offerRepositoryProvider: tm.a_2<*> = h0_2.s(this, 34)
  @JvmField var discoverRepositoryProvider: tm.a_2<*> = h0_2.s(this, 36)
  @JvmField var itemRepositoryProvider: tm.a_2<*> = h0_2.s(this, 35)
  @JvmField var inMemoryStoreProvider: tm.a_2<*> = h0_2.s(this, 37)
  @JvmField var profileRepositoryProvider: tm.a_2<*> = h0_2.s(this, 38)

  companion object {
    @JvmStatic
    fun getReceiptDao(component: ApplicationComponent): ReceiptDao {
        // Shares the localDatabaseProvider instance, so receipt, order, user and history DAOs all
        // come from one LocalDatabase.
        val database = component.localDatabaseProvider.get() as LocalDatabase

        val receiptDao = database.receiptDao()
        nj.b_2.d(receiptDao)
        return receiptDao
        }

    @JvmStatic
    fun getNotificationManager(component: ApplicationComponent): NotificationManagerCompat {
        val context: Context = component.applicationModule.b
        nj.b_2.d(context)

        // A NotificationManagerCompat is created per call from the application context. Nothing
        // here caches it.
        val notificationManagerCompat = NotificationManagerCompat.from(context)
        nj.b_2.d(notificationManagerCompat)
        return notificationManagerCompat
        }

    @JvmStatic
    fun getWorkManager(component: ApplicationComponent): b0_2 {
        val context: Context = component.applicationModule.b
        nj.b_2.d(context)

        // The work manager is obtained from the application context. The check that follows fails
        // if the result is null.
        val workManager = b0_2.M0(context)
        nj.b_2.d(workManager)
        return workManager
        }

  }
}
