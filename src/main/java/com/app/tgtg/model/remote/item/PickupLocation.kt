package com.app.tgtg.model.remote.item

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Where an item is collected: its address and coordinates.
 */
@Serializable
@Parcelize
data class PickupLocation(
    var address: Address = Address(),
    @SerialName("location")
    var latLngInfo: LatLngInfo? = null
) : Parcelable
