/*
 * Carries a store from a voucher's filter list through a Parcel by hand: writeToParcel writes two
 * strings, and Creator reads them back into the constructor in the same order.
 */
package com.app.tgtg.model.remote.voucher

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A store on a voucher's whitelist or blacklist.
 */
@Serializable
data class FilteredStore(
    @SerialName("store_id")
    var storeId: String? = null,
    var name: String? = null
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * Both fields are plain strings, so swapping the order on only one side would silently swap
     * storeId and name.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(storeId)
        parcel.writeString(name)
    }

    class Creator : Parcelable.Creator<FilteredStore> {
        override fun createFromParcel(parcel: Parcel): FilteredStore =
            FilteredStore(parcel.readString(), parcel.readString())

        override fun newArray(size: Int): Array<FilteredStore?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FilteredStore> = Creator()
    }
}
