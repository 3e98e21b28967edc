/*
 * Holds an optional blacklist and an optional whitelist of FilteredStore entries. The class is
 * deserializable and parcelable. In the parcel, each list is written as a presence flag, then its
 * length, then each element, and the Creator reads these back in the same order. A null array and
 * an empty array stay distinct: null writes only 0, while empty writes 1 and then 0.
 */
package com.app.tgtg.model.remote.voucher.response

import android.os.Parcel
import android.os.Parcelable
import com.app.tgtg.model.remote.voucher.FilteredStore
import kotlinx.serialization.Serializable

@Serializable
data class VoucherFilterResponse(
    var blacklist: Array<FilteredStore>? = null,
    var whitelist: Array<FilteredStore>? = null
) : Parcelable {

    /**
     * contentToString prints the elements, or "null" for a null array, where the default data
     * class output would show the array's identity.
     */
    override fun toString(): String {
        return "VoucherFilterResponse(blacklist=${blacklist.contentToString()}, whitelist=${whitelist.contentToString()})"
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Example: a blacklist of two stores writes 1, then 2, then two store records in index
        // order.
        blacklist.also {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                val size = it.size
                parcel.writeInt(size)
                // Elements are written back to back with no per-element flags, because the array
                // type holds no nulls.
                for (i in 0 until size) {
                    it[i].writeToParcel(parcel, flags)
                }
            }
        }
        whitelist.also {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                val size = it.size
                parcel.writeInt(size)
                for (i in 0 until size) {
                    it[i].writeToParcel(parcel, flags)
                }
            }
        }
    }

    class Creator : Parcelable.Creator<VoucherFilterResponse> {

        override fun createFromParcel(parcel: Parcel): VoucherFilterResponse {
            return VoucherFilterResponse(
                parcel.readInt().let {
                    if (it == 0) null else {
                        // The size is read right after the flag. Array(size) then calls
                        // createFromParcel once per index in order, reading the records one after
                        // another.
                        val size = parcel.readInt()
                        Array(size) { FilteredStore.CREATOR.createFromParcel(parcel) }
                    }
                },
                parcel.readInt().let {
                    if (it == 0) null else {
                        val size = parcel.readInt()
                        Array(size) { FilteredStore.CREATOR.createFromParcel(parcel) }
                    }
                },
            )
        }

        override fun newArray(size: Int): Array<VoucherFilterResponse?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * Android looks up this static CREATOR field to rebuild instances from a parcel.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<VoucherFilterResponse> = Creator()
    }
}
