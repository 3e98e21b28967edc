/*
 * Holds a type and value pair of nullable strings. It is decoded from JSON under the keys shown
 * and passed between components as a Parcelable, written and read back in the same field order.
 */
package com.app.tgtg.model.remote.item

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Milestone(
    @SerialName("type")
    var type: String? = null,
    @SerialName("value")
    var value: String? = null
) : Parcelable {
    /**
     * Type is written before value. Null strings are allowed and come back as null when read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        parcel.writeString(value)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Milestone> = object : Parcelable.Creator<Milestone> {
            override fun createFromParcel(parcel: Parcel): Milestone {
                // Reads happen in the same type-then-value order used by writeToParcel.
                return Milestone(
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<Milestone?> {
                return arrayOfNulls(size)
            }
        }
    }
}
