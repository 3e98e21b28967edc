/*
 * Holds the settings the server keeps for one user, with defaults that let any key be absent from
 * the JSON. toJson and fromJson both use the companion's single Json instance, built with
 * UserSettingsFromJsonConfig, so a string written by toJson is read back with the same options.
 * Parcelize lets the settings be passed between screens.
 */
package com.app.tgtg.model.remote

import android.os.Parcelable
import com.app.tgtg.model.remote.user.response.LoyaltyCardResponse
import com.app.tgtg.model.remote.user.response.UserReferralResponse
import com.app.tgtg.model.remote.payment.Price
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

/**
 * Settings the server keeps for the user; stored as JSON under "userSettingsJson".
 */
@Serializable
@Parcelize
data class UserSettings(
    @SerialName("user_type")
    var userType: UserType = UserType.USER,
    @SerialName("is_user_email_verified")
    var isUserEmailVerified: Boolean = false,
    @SerialName("has_active_orders")
    var hasActiveOrders: Boolean = false,
    @SerialName("has_any_vouchers")
    var hasAnyVouchers: Boolean? = null,
    @SerialName("phone_country_code_suggestion")
    var phoneCountryCodeSuggestion: String? = null,
    @SerialName("store_referral_url")
    var storeReferralUrl: String? = null,
    @SerialName("mobile_user_referral")
    var mobileUserReferral: UserReferralResponse? = null,
    /** What an invited friend gets off a first bag, as the invite share names it. */
    @SerialName("user_referral_reward")
    var userReferralReward: Price? = null,
    @SerialName("feature_experiments")
    var featureExperiments: List<FeatureExperiment> = emptyList(),
    @SerialName("my_store_url")
    var myStoreUrl: String? = null,
    @SerialName("blog_url")
    var blogUrl: String? = null,
    @SerialName("show_manufacturer_items")
    var showManufacturerItems: Boolean = false,
    @SerialName("is_manufacturer_supply_available")
    var isManufacturerSupplyAvailable: Boolean = false,
    @SerialName("new_manufacturer_items_for_user")
    var newManufacturerItemsForUser: List<String>? = null,
    @SerialName("has_expired_payment_methods")
    var hasExpiredPaymentMethods: Boolean = false,
    @SerialName("demographic_screens")
    var demographicScreens: List<DemographicsScreens> = emptyList(),
    @SerialName("mobile_user_loyalty_card")
    var mobileUserLoyaltyCard: LoyaltyCardResponse? = null,
    @SerialName("loyalty_card_terms_url")
    var loyaltyCardTermsUrl: String? = null,
    /** A notice the server puts over the discover list for the user (an outage, a closure). */
    @SerialName("panic_message")
    var panicMessage: String? = null
) : Parcelable {

    // Encodes with the companion's configured json rather than the default Json, so writing and
    // reading the stored string follow the same options.
    fun toJson(): String = json.encodeToString(serializer(), this)

    companion object {
        // Built once, when the companion is first used, and shared by encoding and decoding; its
        // options are whatever UserSettingsFromJsonConfig sets on the builder.
        private val json = Json(builderAction = UserSettingsFromJsonConfig)

        // Throws a SerializationException on malformed JSON or a value of the wrong type, so a
        // corrupted stored string reaches the caller as an exception instead of as default
        // settings.
        fun fromJson(s: String): UserSettings = json.decodeFromString(serializer(), s)
    }
}
