/*
 * Carries a pickup country's ISO code and name, filled by kotlinx.serialization from the JSON keys
 * "iso_code" and "name" and sent between Android components as a Parcel. Both fields are nullable
 * and default to null.
 */
package com.app.tgtg.model.remote.item

import android.os.Parcel
import android.os.Parcelable
import java.util.Objects
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PickupCountry(
    @SerialName("iso_code")
    var isoCode: String? = null,

    @SerialName("name")
    var countryName: String? = null
) : Parcelable {
    override fun hashCode(): Int {
        return Objects.hash(isoCode, countryName)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(isoCode)
        parcel.writeString(countryName)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<PickupCountry> {
        override fun createFromParcel(parcel: Parcel): PickupCountry {
            // Reads in the order writeToParcel wrote, isoCode then countryName; changing either
            // order alone swaps the two fields.
            return PickupCountry(parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<PickupCountry?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PickupCountry> = Creator()
    }
}
