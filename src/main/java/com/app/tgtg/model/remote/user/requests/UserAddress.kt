package com.app.tgtg.model.remote.user.requests

import android.os.Parcelable
import app.ui.editaddress.UserAddressType
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A postal address the user gives for a delivered order or saves in the profile.
 */
@Serializable
@Parcelize
data class UserAddress(
    var name: String? = null,
    var email: String? = null,
    @SerialName("phone_country_code")
    var phoneCountryCode: String? = null,
    var phone: String? = null,
    @SerialName("address_line1")
    var address1: String? = null,
    @SerialName("address_line2")
    var address2: String? = null,
    var city: String? = null,
    var state: String? = null,
    @SerialName("postal_code")
    var postalCode: String? = null,
    var country: String? = null,
    @SerialName("street_name")
    var streetName: String? = null,
    @SerialName("house_number")
    var houseNumber: String? = null,
    @SerialName("house_number_addition")
    var houseNumberAddition: String? = null,
    @SerialName("address_type")
    var userAddressType: UserAddressType? = null
) : Parcelable
