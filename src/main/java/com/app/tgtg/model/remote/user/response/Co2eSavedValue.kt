/*
 * Holds an integer CO2e-saved value with an optional country id (JSON key country_id), both
 * serializable and parcelable on Android.
 */
package com.app.tgtg.model.remote.user.response

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class Co2eSavedValue(
    var value: Int,
    @SerialName("country_id")
    var countryId: String? = null
) : Parcelable
