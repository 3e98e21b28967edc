/*
 * Holds a nullable voucher list that kotlinx serialization can decode and Android can pass in a
 * Parcel. writeToParcel and CREATOR must handle fields in the same order, or later values come
 * back misaligned.
 */
package com.app.tgtg.model.remote.voucher.response

import android.os.Parcel
import android.os.Parcelable
import com.app.tgtg.model.remote.voucher.Voucher
import kotlinx.serialization.Serializable

@Serializable
data class VoucherList(
    var vouchers: ArrayList<Voucher>? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VoucherList> = object : Parcelable.Creator<VoucherList> {
            // A leading 0 marks a null list; otherwise the size follows, then each voucher.
            override fun createFromParcel(parcel: Parcel): VoucherList =
                with(parcel) {
                    VoucherList(
                        if (readInt() == 0) {
                            null
                        } else {
                            val size = readInt()
                            val list = ArrayList<Voucher>(size)
                            // Voucher.CREATOR must read exactly what Voucher.writeToParcel wrote
                            // for each item.
                            repeat(size) { list.add(Voucher.CREATOR.createFromParcel(this)) }
                            list
                        },
                    )
                }

            override fun newArray(size: Int): Array<VoucherList?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(
        dest: Parcel,
        flags: Int,
    ) = with(dest) {
        // Copied to a local because a var property cannot be smart-cast to non-null.
        val list = vouchers
        if (list == null) {
            writeInt(0)
        } else {
            // An empty list still writes 1, then size 0, so it reads back as an empty list, not
            // null.
            writeInt(1)
            writeInt(list.size)
            list.forEach { it.writeToParcel(this, flags) }
        }
    }
}
