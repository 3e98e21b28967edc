/*
 * Holds three nullable fields that describe dynamic pricing. kotlinx.serialization decodes them
 * from JSON under the keys shown, and the class is a Parcelable so it can be passed between
 * Android components. writeToParcel and CREATOR must write and read the same fields in the same
 * order.
 */
package com.app.tgtg.model.remote.item

import android.os.Parcel
import android.os.Parcelable
import java.util.Objects
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class DynamicPriceInfo(
    @SerialName("type")
    var type: String? = null,
    @SerialName("is_recurring")
    var isRecurring: Boolean? = null,
    @SerialName("is_personal")
    var isPersonal: Boolean? = null
) : Parcelable {
    override fun hashCode(): Int {
        // This hashes the same three properties that the data class equals compares, so equal
        // objects get equal hashes.
        return Objects.hash(type, isRecurring, isPersonal)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        // Each nullable Boolean is written as a presence flag followed by its value. For example,
        // isRecurring = true writes 1 then 1, while null writes only 0.
        if (isRecurring == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isRecurring!!) 1 else 0)
        }
        if (isPersonal == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isPersonal!!) 1 else 0)
        }
    }

    /**
     * Returns 0 because the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DynamicPriceInfo> =
            object : Parcelable.Creator<DynamicPriceInfo> {
                override fun createFromParcel(parcel: Parcel): DynamicPriceInfo {
                    // Kotlin evaluates constructor arguments left to right, so the reads happen in
                    // write order: the string first, then each flag, with the value read only when
                    // its flag is non-zero.
                    return DynamicPriceInfo(
                        parcel.readString(),
                        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                        if (parcel.readInt() == 0) null else {
                            parcel.readInt() != 0
                        }
                    )
                }

                override fun newArray(size: Int): Array<DynamicPriceInfo?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
