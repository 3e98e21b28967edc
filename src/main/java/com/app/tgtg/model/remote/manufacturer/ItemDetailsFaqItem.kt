/*
 * Holds one FAQ entry (event id, question, answer and an optional link) that kotlinx.serialization
 * maps under snake_case names. It can also be passed between Android components as a Parcelable.
 * writeToParcel and the Creator use the same field order, so a round trip rebuilds an equal item.
 * isCollapsed is mutable state that defaults to true.
 */
package com.app.tgtg.model.remote.manufacturer

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ItemDetailsFaqItem(
    @SerialName("event_id")
    val eventId: String? = null,
    val question: String? = null,
    val answer: String? = null,
    @SerialName("link_url")
    val linkUrl: String? = null,
    @SerialName("link_text")
    val linkText: String? = null,
    var isCollapsed: Boolean = true
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(eventId)
        parcel.writeString(question)
        parcel.writeString(answer)
        parcel.writeString(linkUrl)
        parcel.writeString(linkText)
        // The boolean travels as an int, 1 when collapsed and 0 otherwise; on reading, any nonzero
        // value becomes true.
        parcel.writeInt(if (isCollapsed) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ItemDetailsFaqItem> = Creator()
    }

    class Creator : Parcelable.Creator<ItemDetailsFaqItem> {
        override fun createFromParcel(parcel: Parcel): ItemDetailsFaqItem {
            // Reads must follow writeToParcel's exact order, because swapping two reads would put,
            // for example, the answer into question.
            return ItemDetailsFaqItem(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0
            )
        }

        /**
         * Every slot of the new array starts as null.
         */
        override fun newArray(size: Int): Array<ItemDetailsFaqItem?> {
            return arrayOfNulls(size)
        }
    }
}
