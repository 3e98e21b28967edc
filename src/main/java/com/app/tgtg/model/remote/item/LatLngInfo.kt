/*
 * Holds a latitude and longitude pair. It is decoded from JSON, where @Required makes both keys
 * mandatory despite their defaults. It can be parceled and placed on a map as a cluster item.
 * Parceling writes the two doubles, and CREATOR reads them back in the same order to rebuild an
 * equal instance.
 */
package com.app.tgtg.model.remote.item

import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.clustering.ClusterItem
import kotlinx.serialization.Required
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class LatLngInfo(
    @Required
    @SerialName("latitude")
    val latitude: Double = 0.0,
    @Required
    @SerialName("longitude")
    val longitude: Double = 0.0
) : Parcelable, ClusterItem {
    /** A saved position: 0.0, 0.0 stands for none (AppSettings' default). */
    val isValid: Boolean
        get() = latitude != 0.0 || longitude != 0.0

    /**
     * Latitude is written first and longitude second, and createFromParcel depends on this order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(latitude)
        parcel.writeDouble(longitude)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * A new LatLng is built from the two fields on every call.
     */
    override fun getPosition(): LatLng {
        return LatLng(latitude, longitude)
    }

    /**
     * No snippet, title or z-index is supplied, so this ClusterItem exposes only its position.
     */
    override fun getSnippet(): String? {
        return null
    }

    override fun getTitle(): String? {
        return null
    }

    override fun getZIndex(): Float? {
        return null
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LatLngInfo> = object : Parcelable.Creator<LatLngInfo> {
            override fun createFromParcel(parcel: Parcel): LatLngInfo {
                // The first double read becomes latitude, matching the order of the constructor
                // parameters.
                return LatLngInfo(
                    parcel.readDouble(),
                    parcel.readDouble()
                )
            }

            override fun newArray(size: Int): Array<LatLngInfo?> {
                return arrayOfNulls(size)
            }
        }
    }
}
