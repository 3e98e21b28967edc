/*
 * Carries a pickup time window as start and end strings, filled by kotlinx.serialization from the
 * JSON keys "start" and "end" and sent between Android components as a Parcel. Reads in
 * createFromParcel must follow the order of the writes.
 */
package com.app.tgtg.model.remote.item

import android.os.Parcel
import android.os.Parcelable
import java.util.Objects
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PickupInterval(
    @SerialName("start")
    var intervalStart: String? = null,

    @SerialName("end")
    var intervalEnd: String? = null
) : Parcelable {
    override fun hashCode(): Int {
        return Objects.hash(intervalStart, intervalEnd)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(intervalStart)
        parcel.writeString(intervalEnd)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<PickupInterval> {
        override fun createFromParcel(parcel: Parcel): PickupInterval {
            return PickupInterval(parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<PickupInterval?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PickupInterval> = Creator()
    }
}
