package app.repository

import android.content.Context
import android.widget.Toast
import androidx.core.app.NotificationManagerCompat
import app.api2.TgtgApi
import app.consent.state.ConsentRepository
import app.evdebex.FavouriteWidgetRepository
import app.order.coroutines.OrderRepository
import com.app.tgtg.model.remote.UserData
import com.app.tgtg.model.remote.user.response.StartupResponse
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import com.google.android.gms.common.GooglePlayServicesRepairableException
import com.google.android.gms.security.ProviderInstaller
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.runBlocking
import logging.Logger3
import tracking.EventTrackingManager
import javax.net.ssl.SSLException

/**
 * Handles app startup sync and post-startup user settings updates.
 */
class StartupManager(
        private val context: Context,
        val externalScope: CoroutineScope,
        private val apiService: TgtgApi,
        private val userRepository: UserRepository,
        private val authRepository: AuthRepository,
        private val orderRepository: OrderRepository,
        private val voucherRepository: VoucherRepository,
        private val appRepository: AppRepository,
        private val favouriteWidgetRepository: FavouriteWidgetRepository,
        private val trackingSettingsManager: ConsentRepository,
        private val eventTrackingManager: EventTrackingManager,
        private val notificationManagerCompat: NotificationManagerCompat,
) {
    var startupPending: Boolean = true

    /**
     * Executes the startup sync and updates dependent repositories.
     *
     * @param sendInitialNotifications whether to send initial push notification state.
     * @return true when the startup data of a logged in user was loaded successfully.
     */
    suspend fun syncStartup(sendInitialNotifications: Boolean): Boolean {
        if (authRepository.tokenManager.isLoggedIn) {
            val success =
                    try {
                        val result = apiService.getStartup()
                        result.onSuccess { handleStartup(it, sendInitialNotifications) }
                        // A failed request still publishes "no changed orders" so observers do not
                        // keep waiting.
                        if (result.exceptionOrNull() != null) {
                            orderRepository.emitChangedOrders(false)
                        }
                        result.isSuccess
                    } catch (e: ClassCastException) {
                        Logger3.logError(null, e)
                        false
                    }
            // A failed sync for a logged in user falls through and returns false without retrying.
            if (success) return true
        } else {
            try {
                // Logged out users only get app settings; the result is always false here.
                apiService.getAppSettings().onSuccess { appRepository.saveAppSettings(it) }
            } catch (e: SSLException) {
                Logger3.logError(null, e)
                try {
                    // Updates the security provider before retrying the request.
                    ProviderInstaller.installIfNeeded(context)

                    // A second SSLException from the retry is not caught.
                    apiService.getAppSettings().onSuccess { appRepository.saveAppSettings(it) }
                } catch (gpsException: GooglePlayServicesRepairableException) {
                    showPlayServicesNotice(gpsException.connectionStatusCode)
                } catch (gpsException: GooglePlayServicesNotAvailableException) {
                    Toast.makeText(
                                    context,
                                    GoogleApiAvailability.getInstance()
                                            .getErrorString(gpsException.errorCode),
                                    Toast.LENGTH_LONG
                            )
                            .show()
                }
            }
        }

        return false
    }

    /**
     * Stores startup payload data in the relevant repositories.
     *
     * @param startupResponse parsed startup payload.
     * @param sendInitialNotifications whether to send initial push notification state.
     */
    private suspend fun handleStartup(
            startupResponse: StartupResponse,
            sendInitialNotifications: Boolean
    ) {
        // User settings are stored before the user so the notification handling of the user update
        // sees them.
        startupResponse.userSettings?.let {
            userRepository.updateUserSettings(it, sendInitialNotifications)
        }
        startupResponse.appSettings?.let { appRepository.saveAppSettings(it) }
        // The return value decides whether the changed user data is sent back.
        startupResponse.user?.let { userData ->
            val sendNotifications = updateUserPreferences(userData, sendInitialNotifications)
            userRepository.updateUser(userData, sendNotifications)
        }
        // Absent user settings leave the order and voucher state untouched.
        startupResponse.userSettings?.let { userSettings ->
            orderRepository.emitChangedOrders(userSettings.hasActiveOrders == true)
            voucherRepository.refreshActiveVouchers(userSettings.hasAnyVouchers == true)
        }
        startupResponse.briefOrders?.let { orderRepository.publishRateableOrders(it) }
    }

    /**
     * Refresh the startup data and update the favourite widget after success.
     *
     * @return true when the startup data was loaded successfully.
     */
    suspend fun refreshStartup(): Boolean {
        // Both refresh paths set the flag before syncing, differing only in the notifications
        // argument.
        startupPending = true
        return syncStartup(false).also { success ->
            if (success) {
                // Widgets are refreshed only after a successful sync.
                favouriteWidgetRepository.refreshWidgets()
            }
        }
    }

    /**
     * Refresh the startup data and update notification preferences.
     *
     * @return true when the startup data was loaded successfully.
     */
    suspend fun refreshStartupWithNotifications(): Boolean {
        startupPending = true
        return syncStartup(true).also { success ->
            if (success) {
                favouriteWidgetRepository.refreshWidgets()
            }
        }
    }

    /**
     * Syncs user settings with device preferences and tracking consent.
     *
     * @return true when the user data was changed and needs to be updated.
     */
    fun updateUserPreferences(userData: UserData, sendInitialNotifications: Boolean): Boolean {
        var needsUpdate = false

        if (sendInitialNotifications) {
            // The check is an equality on purpose: the opt-out flag should be the opposite of the
            // consent state, so matching values mean the server copy is stale.
            if (userData.dataSharingOptOut == trackingSettingsManager.isDataSharingAllowed()) {
                userData.dataSharingOptOut = !trackingSettingsManager.isDataSharingAllowed()
                needsUpdate = true
            }
        } else {
            // A missing opt-out value from the server is treated as no opt-out while initial
            // notifications are not being sent.
            val dataSharingOptOut = userData.dataSharingOptOut == true
            if (dataSharingOptOut && trackingSettingsManager.isDataSharingAllowed()) {
                // Consent is only ever narrowed here, never widened, so a server-side opt-out wins
                // over a local allow.
                runBlocking { trackingSettingsManager.setDataSharingAllowed(false) }
            }
        }

        val isEnabledPref = notificationManagerCompat.areNotificationsEnabled()
        if (isEnabledPref != userData.wantsPushNotifications) {
            userData.wantsPushNotifications = isEnabledPref
            eventTrackingManager.userAttributes.setPushEnabled(isEnabledPref)
            needsUpdate = true
        }

        // Runs after the consent may have been revoked above, so identifiers are cleared in the
        // same pass.
        if (!trackingSettingsManager.isDataSharingAllowed()) {
            eventTrackingManager.analyticsIdentifiers.clear()
        }
        // Attributes are submitted on every call, even when nothing changed.
        eventTrackingManager.userAttributes.submit(eventTrackingManager.attributeContext)

        return needsUpdate
    }

    private fun showPlayServicesNotice(errorCode: Int) {
        GoogleApiAvailability.getInstance().showErrorNotification(context, errorCode)
    }
}
