/*
 * Carries the result of adding a voucher: a state, plus an optional type, voucher and details. It
 * is decoded with kotlinx.serialization and can also be passed between Android components as a
 * Parcelable. writeToParcel and Creator.createFromParcel must use the same field order and the
 * same null flags, so any change to one must be made in the other too.
 */
package com.app.tgtg.model.remote.voucher.response

import android.os.Parcel
import android.os.Parcelable
import com.app.tgtg.model.remote.voucher.AddVoucherState
import com.app.tgtg.model.remote.voucher.Voucher
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AddVoucherResponse(
    var state: AddVoucherState = AddVoucherState.NOT_VALID,
    val type: VoucherType? = null,
    val voucher: Voucher? = null,
    @SerialName("voucher_details")
    var voucherDetails: VoucherDetails? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The state is never null, so it is written as its enum name with no flag. valueOf then
        // throws if the reading side's enum has no constant with that name.
        parcel.writeString(state.name)
        // Each nullable field starts with a flag int: 0 means null and nothing follows, and 1
        // means the value follows.
        type.also {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeString(it.name)
            }
        }
        voucher.also { 
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                it.writeToParcel(parcel, flags)
            }
        }
        voucherDetails.also { 
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                it.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<AddVoucherResponse> {
        override fun createFromParcel(parcel: Parcel): AddVoucherResponse {
            // Arguments are read in the order the fields were written. Each flag decides whether a
            // nested read happens, so a mismatch would misalign every field after it.
            return AddVoucherResponse(
                AddVoucherState.valueOf(parcel.readString()!!),
                parcel.readInt().let { if (it == 0) null else VoucherType.valueOf(parcel.readString()!!) },
                parcel.readInt().let { if (it == 0) null else Voucher.CREATOR.createFromParcel(parcel) },
                parcel.readInt().let { if (it == 0) null else VoucherDetails.CREATOR.createFromParcel(parcel) }
            )
        }

        override fun newArray(size: Int): Array<AddVoucherResponse?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AddVoucherResponse> = Creator()
    }
}
