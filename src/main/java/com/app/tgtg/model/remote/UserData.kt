package com.app.tgtg.model.remote

import android.os.Parcelable
import app.geo.LatLngBounds2
import com.app.tgtg.model.remote.item.LatLngInfo
import com.app.tgtg.model.remote.user.requests.DietaryPreferences
import com.app.tgtg.model.remote.user.requests.UserAddress
import com.app.tgtg.model.remote.user.requests.UserGender
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

/**
 * The user's account data; it is stored as JSON under "currentUser" and sent back when changed.
 */
@Serializable
@Parcelize
data class UserData(
    @SerialName("user_id")
    var userId: String? = null,
    var name: String? = null,
    var email: String? = null,
    @SerialName("country_id")
    var countryIso: String? = null,
    @SerialName("phone_country_code")
    var phoneCountryCode: String? = null,
    @SerialName("phone_number")
    var phoneNumber: String? = null,
    @SerialName("wants_newsletter")
    var wantsNewsletter: Boolean = false,
    @SerialName("wants_push_notifications")
    var wantsPushNotifications: Boolean = false,
    @SerialName("data_sharing_opt_out")
    var dataSharingOptOut: Boolean? = null,
    var gender: UserGender? = null,
    @SerialName("food_preferences")
    var dietary: DietaryPreferences? = null,
    @SerialName("user_addresses")
    var userAddresses: List<UserAddress>? = null,
    @SerialName("is_business")
    var isBusiness: Boolean = false,
    @SerialName("email_verified")
    var userEmailVerified: Boolean = false,
    // Set with a null gender or food preference when the user removes it, so that the update
    // clears the stored value instead of leaving it out.
    @SerialName("clear_gender")
    var isClearGender: Boolean? = null,
    @SerialName("clear_food_preferences")
    var isClearDietary: Boolean? = null,
    @SerialName("date_of_birth")
    var birthDate: String? = null,
    @SerialName("clear_date_of_birth")
    var isClearDateOfBirth: Boolean? = null
) : Parcelable {

    fun toJson(): String = Json.encodeToString(serializer(), this)

    /**
     * The map area to show the user when no place is saved: the user data holds no coordinates or
     * area, so it is the whole map (as far north and south as the map goes, west to east).
     */
    fun parseUserBounds(): LatLngBounds2 = LatLngBounds2(LatLngInfo(-85.0, -180.0), LatLngInfo(85.0, 179.99))
}
