/*
 * Holds an optional url and brand, decoded from JSON with null for missing keys, and Parcelable so
 * Android components can pass it.
 */
package com.app.tgtg.model.remote.payment

import android.os.Parcelable

import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class Icon(
    @SerialName("url")
    val url: String? = null,
    @SerialName("brand")
    val brand: String? = null,
) : Parcelable
