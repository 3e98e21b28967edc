/*
 * Wraps one VAT percentage as a Double, serializable with kotlinx.serialization and passable in an
 * Android Parcel.
 */
package com.app.tgtg.model.remote.order

import android.os.Parcel
import android.os.Parcelable

import kotlinx.serialization.Serializable

@Serializable
data class VatPercentage(
    @Serializable val value: Double
) : Parcelable {
    /**
     * The value is written as a single double, and createFromParcel reads it back with readDouble,
     * so both sides must change together if fields are added.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(value)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VatPercentage> = Creator()
    }

    class Creator : Parcelable.Creator<VatPercentage> {
        override fun createFromParcel(parcel: Parcel): VatPercentage {
            return VatPercentage(
                value = parcel.readDouble()
            )
        }

        override fun newArray(size: Int): Array<VatPercentage?> {
            return arrayOfNulls(size)
        }
    }
}
