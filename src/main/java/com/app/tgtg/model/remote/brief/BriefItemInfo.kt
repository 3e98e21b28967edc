/*
 * Carries a nullable item id and name that serialize to JSON under snake_case keys and travel
 * through Android parcels as two strings.
 */
package com.app.tgtg.model.remote.brief

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class BriefItemInfo(
    @SerialName("item_id") val itemId: String?,
    @SerialName("item_name") val itemName: String?
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<BriefItemInfo> {
            override fun createFromParcel(parcel: Parcel): BriefItemInfo {
                // The strings are read in the same order writeToParcel writes them, so swapping
                // either side would exchange the id and name.
                return BriefItemInfo(
                    parcel.readString(), // itemId
                    parcel.readString()  // itemName
                )
            }

            override fun newArray(size: Int): Array<BriefItemInfo?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(itemId)
        parcel.writeString(itemName)
    }
}
