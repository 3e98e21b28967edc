/*
 * Holds a store's id and display name for JSON and Parcel transfer; missing JSON keys decode as
 * null.
 */
package com.app.tgtg.model.remote.brief

import android.os.Parcelable

import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class BriefStoreInfo(
    @SerialName("store_id")
    val storeId: String? = null,

    @SerialName("store_display_name")
    val storeDisplayName: String? = null
) : Parcelable
