package com.app.tgtg.model.remote.payment

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * An amount in minor units of its currency; decimals says where the point goes, so minorUnits
 * 1250 with decimals 2 stands for 12.50.
 */
@Serializable
data class Price(
    var currency: String? = null,
    var decimals: Int = 0,
    @SerialName("minor_units")
    var minorUnits: Int = 0
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(currency)
        parcel.writeInt(decimals)
        parcel.writeInt(minorUnits)
    }

    class Creator : Parcelable.Creator<Price> {
        override fun createFromParcel(parcel: Parcel): Price =
            Price(parcel.readString(), parcel.readInt(), parcel.readInt())

        override fun newArray(size: Int): Array<Price?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Price> = Creator()
    }
}
