package app.repository

import android.content.Context
import android.os.Handler
import android.os.Looper
import app.api2.TgtgApi
import app.consent.state.AppSettings
import app.consent.state.AuthDataRepository
import app.consent.state.LocationSettingsHelper
import app.consent.state.OrderDao
import app.consent.state.storeTransaction
import app.location.LocationPicker
import com.app.tgtg.model.remote.UserData
import com.app.tgtg.model.remote.UserSettings
import com.app.tgtg.model.remote.privacy.DeleteUserRequest
import com.app.tgtg.model.remote.privacy.ExportUserRequest
import com.app.tgtg.model.remote.user.requests.UserDemographicsUpdate
import com.app.tgtg.model.remote.user.response.Co2eSavedResponse
import com.app.tgtg.model.remote.user.response.MePageResponse
import com.app.tgtg.model.remote.user.response.TelvaRexResponse
import com.app.tgtg.model.remote.user.requests.UserReferralUpdateAcceptanceStateRequest
import com.app.tgtg.model.remote.user.response.UserReferralResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import store.AppNotificationManager
import store.ReceiptDao
import tracking.EventTrackingManager

/**
 * The signed-in user: the user's data and settings as the server last sent them (kept in
 * UserStorage and the settings preferences, so they survive a restart), their updates, and the
 * end of a session.
 */
class UserRepository(
    val context: Context,
    private val externalScope: CoroutineScope,
    val apiService: TgtgApi,
    // The location settings (store.ReceiptStore of the DI graph, id 9).
    private val receiptStore: LocationSettingsHelper,
    private val userStorage: AppNotificationManager,
    val eventTrackingManager: EventTrackingManager,
    private val orderDao: OrderDao,
    private val userDao: OrderDao,
    private val receiptDao: ReceiptDao,
    val tokenManager: AuthDataRepository
) {
    /** The session as the token store sees it; a false value means the back end ended it. */
    val userState = UserState(tokenManager.loggedInFlow)

    class UserState(val unauthorized: Flow<Boolean>)

    private var userUpdate: UserData? = null

    /** The current user; an empty one (no id) when nobody is signed in. */
    fun getUser(): UserData = userStorage.userData ?: storedUser()?.also { userStorage.setUserData(it) } ?: UserData()

    fun currentUser(): UserData = getUser()

    fun getCurrentUser(): UserData = getUser()

    fun getUserData(): UserData = getUser()

    fun getUserSettings(): UserSettings = userStorage.userSettings ?: storedUserSettings() ?: UserSettings()

    fun userSettings(): UserSettings = getUserSettings()

    /** The signed-in user's server settings, as the invite share reads them. */
    val settings: UserSettings get() = getUserSettings()

    /** The me page reads the signed-in user's server settings under this name. */
    @get:JvmName("currentUserSettings")
    val currentUser: UserSettings get() = getUserSettings()

    /** The app-wide settings under the name the checkout reads them by. */
    fun getConfig(): com.app.tgtg.model.remote.AppSettings = getAppSettings()

    /** The app-wide settings as the last start-up sync stored them (AppRepository keeps them). */
    fun getAppSettings(): com.app.tgtg.model.remote.AppSettings =
        AppSettings.appsettings.getString("appSettingsJson", null)?.let {
            try {
                json.decodeFromString(com.app.tgtg.model.remote.AppSettings.serializer(), it)
            } catch (e: IllegalArgumentException) {
                null
            }
        } ?: com.app.tgtg.model.remote.AppSettings()

    /** Stamps on the user's loyalty card; -1 when there is no card. */
    val loyaltyStamps: Int get() = getUserSettings().mobileUserLoyaltyCard?.loyaltyStamps ?: -1

    fun loyaltyStampCount(): Int = loyaltyStamps

    /** The user's server settings (loyalty card, its terms), as the order screen reads them. */
    fun appSettings(): UserSettings = getUserSettings()

    /** A copy of the user that screens edit field by field before updateUserData sends it. */
    fun getUserUpdate(): UserData = userUpdate ?: getUser().copy().also { userUpdate = it }

    fun shouldShowHowItWorks(): Boolean = !AppSettings.secondarySettings.getBoolean(AppSettings.getKeyPrefix() + "_howDoesItWorkCardDismissed", false)

    fun shouldShowJobApplication(): Boolean = !AppSettings.usersettings.getBoolean(AppSettings.getKeyPrefix() + "_careersCardDismissed", false)

    /** The settings that came with the user from the server (e.g. whether the e-mail is verified). */
    fun getLoadedUser(): UserSettings = getUserSettings()

    /** The region the user's country belongs to, as the analytics sinks segment on it. */
    fun getChosenRegionStore(): String? = getUser().countryIso

    /**
     * Stores the user the server sent. When [sendNotifications] is true the user's data differs
     * from the server's copy (push or data-sharing choice) and is sent back.
     */
    suspend fun updateUser(userData: UserData, sendNotifications: Boolean) {
        userStorage.setUserData(userData)
        userUpdate = null
        eventTrackingManager.updateUserProperties(userData, getChosenRegionStore())
        if (sendNotifications) updateUserData(userData)
    }

    fun updateUserSettings(settings: UserSettings, sendInitialNotifications: Boolean) =
        saveUserSettings(settings, sendInitialNotifications)

    /** Told when the account settings change (the main screen's tabs follow them). */
    var accountListener: (() -> Unit)? = null

    /** Tells [accountListener] on the main thread, as it changes the main screen's views. */
    private fun notifyAccountListener() {
        if (Looper.myLooper() == Looper.getMainLooper()) accountListener?.invoke()
        else Handler(Looper.getMainLooper()).post { accountListener?.invoke() }
    }

    fun saveUserSettings(settings: UserSettings, sendInitialNotifications: Boolean) {
        userStorage.setUserSettings(settings)
        notifyAccountListener()
        if (sendInitialNotifications) {
            eventTrackingManager.userAttributes.set("emailVerified", settings.isUserEmailVerified)
            eventTrackingManager.userAttributes.submit(eventTrackingManager.attributeContext)
        }
    }

    suspend fun fetchUserData(): Result<UserData> =
        apiService.getUserData().onSuccess { userStorage.setUserData(it) }

    suspend fun refreshUserData(): Result<UserData> = fetchUserData()

    suspend fun fetchUserSettings(): Result<UserSettings> =
        apiService.getUserSettings().onSuccess { userStorage.setUserSettings(it); notifyAccountListener() }

    suspend fun updateUserData(userData: UserData): Result<UserData> =
        apiService.updateUserData(userData).onSuccess {
            userStorage.setUserData(it)
            userUpdate = null
        }

    /** Sends the user's push notification choice with the rest of the user's data. */
    suspend fun setNotificationsEnabled(enabled: Boolean): Result<UserData> =
        updateUserData(getUser().copy(wantsPushNotifications = enabled))

    /** Sends one demographics answer (or skip) of the survey to the user's profile. */
    suspend fun updateDemographics(update: UserDemographicsUpdate) = UserDemographicsUpdater(this, update).run()

    /** The me page's figures: the user's bags, money and CO2e saved. */
    suspend fun fetchMePage(): Result<MePageResponse> = apiService.getMePage()

    /** The CO2e the user saved and its everyday equivalents. */
    suspend fun fetchCo2eSaved(): Result<Co2eSavedResponse> = apiService.getCo2eSaved(getUser().userId)

    /** The money the user saved, month by month. */
    suspend fun fetchTelvaRex(): Result<TelvaRexResponse> = apiService.getTelvaRex(getUser().userId)

    /** Asks the server to mail the user a copy of their data. */
    suspend fun exportUser(request: ExportUserRequest) = apiService.exportUserData(getUser().userId, request)

    /** Deletes the user's account on the server. */
    suspend fun deleteUser(request: DeleteUserRequest) = apiService.deleteUser(getUser().userId, request)

    /** Answers the user's referral invitation with [state] (a ReferralAcceptanceState name). */
    suspend fun sendReferralState(state: String?): Result<UserReferralResponse> =
        apiService.updateReferralAcceptance(
            UserReferralUpdateAcceptanceStateRequest(state ?: "", AppSettings.appsettings.getString("unique_device_id", "")!!)
        )

    /**
     * No place to list stores around: none chosen yet, or the device's position chosen while the
     * app may not read it (no permission, or location services off).
     */
    fun isLocationDisabled(): Boolean = when {
        AppSettings.locationLabel.equals("Your location", true) -> !LocationPicker(context).isLocationEnabled()
        else -> AppSettings.locationLabel == "No selected location"
    }

    /**
     * Called when the session ended (a log-out, a deleted account, or the back end ending it):
     * forgets the tokens, the user, the user's settings and the orders kept on the device.
     */
    suspend fun refreshSession() {
        tokenManager.storeTransaction()
        // The stored copies go first: a screen that reads the user meanwhile (getUser falls back
        // on them) cannot bring it back once the one in memory is cleared.
        AppSettings.settings.edit().remove("currentUser").remove("userSettingsJson").apply()
        userStorage.setUserData(null)
        userStorage.setUserSettings(null)
        userUpdate = null
        orderDao.getAll().forEach { orderDao.delete(it) }
        eventTrackingManager.analyticsIdentifiers.clear()
    }

    init {
        // For as long as the app runs, a session the back end ends is closed on the device too
        // (started last, once every field is set).
        externalScope.launch { UnauthorizedWatcher(this@UserRepository).run() }
    }

    private fun storedUser(): UserData? {
        val stored = AppSettings.settings.getString("currentUser", null) ?: return null
        return try {
            json.decodeFromString(UserData.serializer(), stored)
        } catch (e: IllegalArgumentException) {
            null
        }
    }

    private fun storedUserSettings(): UserSettings? {
        val stored = AppSettings.settings.getString("userSettingsJson", null) ?: return null
        return try {
            UserSettings.fromJson(stored).also { userStorage.setUserSettings(it) }
        } catch (e: IllegalArgumentException) {
            null
        }
    }

    private companion object {
        val json = Json { ignoreUnknownKeys = true }
    }
}
