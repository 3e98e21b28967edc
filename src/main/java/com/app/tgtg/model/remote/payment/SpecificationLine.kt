/*
 * Holds one payment specification line: an amount and its line type, serialized with the
 * "line_type" key. For parcels, writeToParcel writes the Price and then the enum name, and Creator
 * reads them back in that same order.
 */
package com.app.tgtg.model.remote.payment

import android.os.Parcel
import android.os.Parcelable

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SpecificationLine(
    val amount: Price,
    @SerialName("line_type")
    val lineType: LineType
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SpecificationLine> = Creator()
    }

    class Creator : Parcelable.Creator<SpecificationLine> {
        override fun createFromParcel(parcel: Parcel): SpecificationLine {
            // The enum is restored by name with valueOf, so a name that no LineType constant has
            // throws, and so does a null string.
            return SpecificationLine(
                Price.CREATOR.createFromParcel(parcel),
                LineType.valueOf(parcel.readString()!!)
            )
        }

        override fun newArray(size: Int): Array<SpecificationLine?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int { return 0 }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        amount.writeToParcel(parcel, flags)
        parcel.writeString(lineType.name)
    }
}
