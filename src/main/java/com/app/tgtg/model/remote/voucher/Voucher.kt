/*
 * Parcels a voucher by hand: writeToParcel flattens it to four strings and Creator rebuilds it in
 * that order, so both methods must change together.
 */
package com.app.tgtg.model.remote.voucher

import android.os.Parcel
import android.os.Parcelable
import com.app.tgtg.model.remote.voucher.response.VoucherType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A voucher in the user's list.
 */
@Serializable
data class Voucher(
    var id: String? = null,
    var type: VoucherType? = null,
    var state: VoucherState? = null,
    @SerialName("valid_to_utc")
    var validToUtc: String? = null
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * The enums are written by name, null when absent; createFromParcel reads them back in the
     * same order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(type?.name)
        parcel.writeString(state?.name)
        parcel.writeString(validToUtc)
    }

    class Creator : Parcelable.Creator<Voucher> {
        /**
         * A null string gives a null enum, while a string matching no constant makes valueOf throw
         * IllegalArgumentException, which fails the whole unparcel.
         */
        override fun createFromParcel(parcel: Parcel): Voucher = Voucher(
            parcel.readString(),
            parcel.readString()?.let { VoucherType.valueOf(it) },
            parcel.readString()?.let { VoucherState.valueOf(it) },
            parcel.readString()
        )

        override fun newArray(size: Int): Array<Voucher?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Voucher> = Creator()
    }
}
