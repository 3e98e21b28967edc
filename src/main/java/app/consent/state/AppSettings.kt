package app.consent.state

import android.content.SharedPreferences
import com.app.tgtg.model.remote.manufacturer.response.ManufacturerRateableOrderList
import com.app.tgtg.model.remote.user.requests.UserAddress
import com.app.tgtg.model.remote.user.response.PushNotificationSettings
import com.app.tgtg.model.remote.user.response.UserImpactResponse
import com.app.tgtg.model.remote.widgets.response.FavouriteWidgetResponse
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json

/**
 * The app's settings kept in SharedPreferences. MainApplication opens the three files before
 * anything reads them: [settings] ("TGTG.PREF": the logged-in user, the selected location),
 * [secondarySettings] ("TGTGp.PREF": flags of each user, under keys that start with the user id, see
 * [getUserKeyPrefix]) and [appsettings] ("TGTGas.PREF": the device's settings, such as the chosen
 * server).
 */
object AppSettings {

    @get:JvmName("settings")
    @set:JvmName("settings")
    lateinit var settings: SharedPreferences
    lateinit var secondarySettings: SharedPreferences
    lateinit var appsettings: SharedPreferences

    /**
     * The logged-in user's id, read from [settings] on first use (see [getUserKeyPrefix]).
     */
    var currentUserId: String? = null

    private val json = Json { ignoreUnknownKeys = true }

    @JvmStatic
    fun getSettings(): SharedPreferences = settings

    /** The file of per-user flags. */
    val usersettings: SharedPreferences
        get() = secondarySettings
    val userSettings: SharedPreferences
        get() = secondarySettings

    @JvmStatic
    fun getPreferences(): SharedPreferences = secondarySettings

    @JvmStatic
    fun preferences(): SharedPreferences = secondarySettings

    /**
     * The start of every per-user key: the current user's id, loaded from [settings] when not yet
     * known. Without a logged-in user it is "null", as the callers that build keys themselves
     * write it.
     */
    @JvmStatic
    fun getUserKeyPrefix(): String {
        if (currentUserId == null) {
            currentUserId = settings.getString("currentUserId", null)
        }
        return currentUserId.toString()
    }

    @JvmStatic
    fun getKeyPrefix(): String = getUserKeyPrefix()

    @JvmStatic
    fun getPreferencePrefix(): String = getUserKeyPrefix()

    /** The key prefix that StringFormatter.getBooleanFlag puts before a flag's name. */
    @JvmStatic
    fun context(): String = getUserKeyPrefix()

    private fun userFlag(name: String): Boolean =
        secondarySettings.getBoolean(getUserKeyPrefix() + name, false)

    private fun setUserFlag(name: String, value: Boolean) =
        secondarySettings.edit().putBoolean(getUserKeyPrefix() + name, value).apply()

    private fun <T> readJson(prefs: SharedPreferences, key: String, serializer: KSerializer<T>): T? {
        val stored = prefs.getString(key, null) ?: return null
        return try {
            json.decodeFromString(serializer, stored)
        } catch (e: IllegalArgumentException) {
            null
        }
    }

    private fun <T> writeJson(prefs: SharedPreferences, key: String, serializer: KSerializer<T>, value: T?) =
        prefs.edit().putString(key, value?.let { json.encodeToString(serializer, it) }).apply()

    // region selected location

    /**
     * The name of the location the user browses around: an address label, "Your location" for
     * the device's position, or "No selected location".
     */
    @JvmStatic
    fun getSelectedLocationKey(): String =
        settings.getString(getPreferencePrefix() + "_location", "No selected location")!!

    @JvmStatic
    fun getSelectedLocation(): String = getSelectedLocationKey()

    /** A place chosen on the map reads as its address, once looked up; else as its kind. */
    @JvmStatic
    fun getSelectedLocationName(): String =
        getSelectedLocationKey().let { if (it == "Selected location") getSelectedLocationLabel() ?: it else it }

    @JvmStatic
    fun getLocationName(): String = getSelectedLocationKey()

    val locationLabel: String
        get() = getSelectedLocationKey()

    @JvmStatic
    fun setLocation(location: String) =
        settings.edit().putString(getPreferencePrefix() + "_location", location).apply()

    @JvmStatic
    fun setLocationName(location: String) = setLocation(location)

    /** The address of the selected place, as the reverse lookup names it; kept apart from the kind. */
    @JvmStatic
    fun saveLabel(label: String) =
        settings.edit().putString(getPreferencePrefix() + "_locationLabel", label).apply()

    @JvmStatic
    fun getSelectedLocationLabel(): String? = settings.getString(getPreferencePrefix() + "_locationLabel", null)

    @JvmStatic
    fun saveCurrentLocation(latitude: Double, longitude: Double) {
        settings.edit()
            .putLong(getPreferencePrefix() + "_latitude", latitude.toRawBits())
            .putLong(getPreferencePrefix() + "_longitude", longitude.toRawBits())
            .apply()
    }

    /** 0.0 while no position is saved. */
    @JvmStatic
    fun getLatitude(): Double =
        Double.fromBits(settings.getLong(getPreferencePrefix() + "_latitude", 0L))

    @JvmStatic
    fun getLongitude(): Double =
        Double.fromBits(settings.getLong(getPreferencePrefix() + "_longitude", 0L))

    val selectedLatitude: Double
        get() = getLatitude()
    val selectedLongitude: Double
        get() = getLongitude()

    /** The search radius around the selected location, in kilometres. */
    @JvmStatic
    fun setRadius(radius: Double) =
        settings.edit().putFloat(getPreferencePrefix() + "_radius", radius.toFloat()).apply()

    // endregion

    // region impact

    @JvmStatic
    fun getUserImpact(): UserImpactResponse =
        readJson(secondarySettings, getUserKeyPrefix() + "_userImpact", UserImpactResponse.serializer())
            ?: UserImpactResponse()

    @JvmStatic
    fun saveUserImpact(impact: UserImpactResponse?) =
        writeJson(secondarySettings, getUserKeyPrefix() + "_userImpact", UserImpactResponse.serializer(), impact)

    val savedImpact: UserImpactResponse
        get() = getUserImpact()

    @JvmStatic
    fun saveImpact(impact: UserImpactResponse?) = saveUserImpact(impact)

    @JvmStatic
    fun saveBadgePromptSeen() = setUserFlag("_badgePromptSeen", true)

    // endregion

    // region widget

    @JvmStatic
    fun getCachedWidgetResponse(): FavouriteWidgetResponse? =
        readJson(appsettings, "cachedWidgetResponse", FavouriteWidgetResponse.serializer())

    @JvmStatic
    fun setCachedWidgetResponse(response: FavouriteWidgetResponse?) =
        writeJson(appsettings, "cachedWidgetResponse", FavouriteWidgetResponse.serializer(), response)

    @JvmStatic
    fun isWidgetCacheInvalidated(): Boolean = appsettings.getBoolean("isWidgetCacheInvalidated", false)

    @JvmStatic
    fun setWidgetCacheInvalidated(invalidated: Boolean) =
        appsettings.edit().putBoolean("isWidgetCacheInvalidated", invalidated).apply()

    @JvmStatic
    fun setContentRefresh(refresh: Boolean) =
        appsettings.edit().putBoolean("widgetContentRefresh", refresh).apply()

    // endregion

    // region device flags

    @JvmStatic
    fun setFavoritesChanged(changed: Boolean) =
        appsettings.edit().putBoolean("hasFavoritesChanged", changed).apply()

    @JvmStatic
    fun setHasFavoritesChanged(changed: Boolean) = setFavoritesChanged(changed)

    @JvmStatic
    fun setPendingDiscoverRefresh(pending: Boolean) =
        appsettings.edit().putBoolean("pendingDiscoverRefresh", pending).apply()

    @JvmStatic
    fun setPendingBrowseRefresh(pending: Boolean) =
        appsettings.edit().putBoolean("pendingBrowseRefresh", pending).apply()

    @JvmStatic
    fun setAddingVoucher(adding: Boolean) =
        appsettings.edit().putBoolean("isAddingVoucher", adding).apply()

    @JvmStatic
    fun setDialogSeen(seen: Boolean) =
        appsettings.edit().putBoolean("locationDialogSeen", seen).apply()

    // endregion

    // region user flags

    @JvmStatic
    fun hasSeenPickupExplanation(): Boolean = userFlag("_pickupExplanationSeen")

    @JvmStatic
    fun setPopupShown(shown: Boolean) = setUserFlag("_pickupExplanationSeen", shown)

    @JvmStatic
    fun dismissTwoCouponsPopup() = setUserFlag("_userReferralWelcomeDialogSecondRoundSeen", true)

    @JvmStatic
    fun dismissThreeCouponsPopup() = setUserFlag("_userReferralWelcomeDialogThirdRoundSeen", true)

    val userReferralWelcomeDialogSecondRoundSeen: Boolean
        get() = userFlag("_userReferralWelcomeDialogSecondRoundSeen")
    val userReferralWelcomeDialogThirdRoundSeen: Boolean
        get() = userFlag("_userReferralWelcomeDialogThirdRoundSeen")
    val userReferralClaimedDialogSeen: Boolean
        get() = userFlag("_userReferralClaimedDialogSeen")

    @JvmStatic
    fun setWelcomeShown(shown: Boolean) = setUserFlag("_userReferralWelcomeDialogSeen", shown)

    @JvmStatic
    fun setDiscoverBannerHidden(hidden: Boolean) = setUserFlag("_discoverBannerHidden", hidden)

    @JvmStatic
    fun dismissHowDoesItWorkCard() = setUserFlag("_howDoesItWorkCardDismissed", true)

    @JvmStatic
    fun getDpCardShownTimestamp(): Long =
        secondarySettings.getLong(getKeyPrefix() + "dpCardShownTimeStamp", 0L)

    @JvmStatic
    fun getManufacturerToolTipShownCount(): Int =
        secondarySettings.getInt(getUserKeyPrefix() + "_manufacturerToolTipShownCount", 0)

    /** Which page of the browse screen opens: 0 the list, 1 the map. */
    @JvmStatic
    fun getBrowseStartPage(): Int = secondarySettings.getInt(getUserKeyPrefix() + "_browseStartPage", 0)

    @JvmStatic
    fun getVisitCount(): Int = secondarySettings.getInt(getUserKeyPrefix() + "_manufacturerVisitCount", 0)

    @JvmStatic
    fun isInfoDismissed(): Boolean = userFlag("_manufacturerInfoDismissed")

    @JvmStatic
    fun save(orders: ManufacturerRateableOrderList) =
        secondarySettings.edit().putString(getUserKeyPrefix() + "_mnuRatableOrders", orders.toJson()).apply()

    @JvmStatic
    fun setOptInShown(shown: Boolean) = setUserFlag("_optInShown", shown)

    @JvmStatic
    fun setNewsletterChanged(changed: Boolean) = setUserFlag("_newsletterChanged", changed)

    @JvmStatic
    fun setEmailReOptInSeen(seen: Boolean) = setUserFlag("_emailReOptInSeen", seen)

    @JvmStatic
    fun setPushReOptInSeen(seen: Boolean) = setUserFlag("_pushReOptInSeen", seen)

    @JvmStatic
    fun setEmailOptInTimestamp(time: Long) =
        secondarySettings.edit().putLong(getUserKeyPrefix() + "_emailOptInTimestamp", time).apply()

    @JvmStatic
    fun setPushOptInTimestamp(time: Long) =
        secondarySettings.edit().putLong(getUserKeyPrefix() + "_pushOptInTimestamp", time).apply()

    @JvmStatic
    fun setShowDrareFen(show: Boolean) = setUserFlag("_showDrareFen", show)

    @JvmStatic
    fun setDrareFenShown(shown: Boolean) = setUserFlag("_drareFenShown", shown)

    /** The push notification settings last saved for the current user, or null. */
    @JvmStatic
    fun getPushNotificationSettings(): PushNotificationSettings? =
        readJson(secondarySettings, getUserKeyPrefix() + "_pushNotificationSettings", PushNotificationSettings.serializer())

    @JvmStatic
    fun savePushNotificationSettings(settings: PushNotificationSettings?) =
        writeJson(secondarySettings, getUserKeyPrefix() + "_pushNotificationSettings",
            PushNotificationSettings.serializer(), settings)

    @JvmStatic
    fun saveUserAddress(address: UserAddress?) =
        writeJson(secondarySettings, getUserKeyPrefix() + "_userAddress", UserAddress.serializer(), address)

    @JvmStatic
    fun saveAddress(address: UserAddress?) = saveUserAddress(address)

    // endregion

    // region saved payment cards

    @JvmStatic
    fun removeCardKey(cardIdentifier: String) =
        secondarySettings.edit().remove(getUserKeyPrefix() + "_cardKey_" + cardIdentifier).apply()

    @JvmStatic
    fun removeCardHash(cardIdentifier: String?) =
        secondarySettings.edit().remove(getUserKeyPrefix() + "_cardHash_" + cardIdentifier).apply()

    @JvmStatic
    fun removeCardSecret(cardIdentifier: String?) =
        secondarySettings.edit().remove(getUserKeyPrefix() + "_cardSecret_" + cardIdentifier).apply()

    // endregion

    /**
     * The payment the user last left the app for (a redirect, another app): when it was started,
     * the return URL it comes back through and the item bought. Nothing started reads as initTime 0.
     */
    var resumePaymentData: StartedPayment
        get() = readJson(appsettings, "resumePaymentData", StartedPayment.serializer()) ?: StartedPayment()
        set(value) = writeJson(appsettings, "resumePaymentData", StartedPayment.serializer(), value)
}

@kotlinx.serialization.Serializable
data class StartedPayment(
    @kotlinx.serialization.SerialName("init_time") val initTime: Long = 0L,
    @kotlinx.serialization.SerialName("return_url") val returnUrl: String = "",
    @kotlinx.serialization.SerialName("item_id") val itemId: String = "",
    @kotlinx.serialization.SerialName("selected_payment_methods")
    val selectedPaymentMethods: com.app.tgtg.model.remote.payment.PaymentMethods =
        com.app.tgtg.model.remote.payment.PaymentMethods(),
    @kotlinx.serialization.SerialName("is_donation") val isDonation: Boolean = false,
    @kotlinx.serialization.SerialName("has_been_redirected") val hasBeenRedirected: Boolean = false
)

/**
 * The same settings under the name most screens use.
 */
typealias AppSettings2 = AppSettings
