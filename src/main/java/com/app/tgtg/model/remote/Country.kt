package com.app.tgtg.model.remote

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A country the app is offered in.
 */
@Serializable
@Parcelize
data class Country(
    @SerialName("iso_code")
    var iso: String? = null,
    var name: String? = null
) : Parcelable
