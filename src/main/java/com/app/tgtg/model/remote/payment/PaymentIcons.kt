/*
 * Holds two optional icon lists, read from JSON under "icons" and "large_icons", and passes them
 * between Android components as a Parcelable. writeToParcel writes each list as a presence flag,
 * then a size, then each icon, and Creator reads them back in that same order, so the two must
 * change together.
 */
package com.app.tgtg.model.remote.payment

import android.os.Parcel
import android.os.Parcelable
import java.util.ArrayList
import kotlinx.parcelize.parcelableCreator
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PaymentIcons(
    @SerialName("icons")
    val smallIcons: ArrayList<Icon>? = null,
    @SerialName("large_icons")
    val largeIcons: ArrayList<Icon>? = null
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // 0 marks a null list, and 1 is followed by the count, so an empty list comes back empty
        // rather than null.
        if (smallIcons == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(smallIcons.size)
            smallIcons.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        if (largeIcons == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(largeIcons.size)
            largeIcons.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<PaymentIcons> {
        override fun createFromParcel(parcel: Parcel): PaymentIcons {
            // The small list is read first to match the write order. For a null small list and two
            // large icons, the reads are 0, then 1, 2 and two icons.
            val list1 = if (parcel.readInt() == 0) null else {
                val size = parcel.readInt()
                ArrayList<Icon>(size).apply {
                    repeat(size) {
                        add(parcelableCreator<Icon>().createFromParcel(parcel))
                    }
                }
            }
            val list2 = if (parcel.readInt() == 0) null else {
                val size = parcel.readInt()
                ArrayList<Icon>(size).apply {
                    repeat(size) {
                        add(parcelableCreator<Icon>().createFromParcel(parcel))
                    }
                }
            }
            return PaymentIcons(list1, list2)
        }

        override fun newArray(size: Int): Array<PaymentIcons?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PaymentIcons> = Creator()
    }
}
