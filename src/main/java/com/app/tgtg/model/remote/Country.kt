package com.app.tgtg.model.remote

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A country the app is offered in, with its own terms and privacy pages.
 */
@Serializable
@Parcelize
data class Country(
    @SerialName("iso_code")
    var iso: String? = null,
    @SerialName("display_name")
    var displayName: String? = null,
    @SerialName("terms_url")
    var termsUrl: String? = null,
    @SerialName("privacy_url")
    var privacyUrl: String? = null
) : Parcelable
