package com.app.tgtg.model.remote.badge

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class BadgeCollection(
    val title: String? = null,
    var badges: List<Badge> = ArrayList()
) : Parcelable {

    override fun describeContents(): Int = 0
    /**
     * Writes the title, then the badge count, then each badge; the Parcel constructor below reads
     * back in exactly this order, so a change on one side must be matched on the other.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        // Count first, then each badge written in place
        dest.writeInt(badges.size)
        for (badge in badges) {
            badge.writeToParcel(dest, flags)
        }
    }
    /**
     * Rebuilds the list by reading the count and then calling Badge.CREATOR that many times on the
     * same parcel, so a count of 0 gives an empty list.
     */
    constructor(parcel: Parcel) : this(
        title = parcel.readString(),
        badges = List(parcel.readInt()) { Badge.CREATOR.createFromParcel(parcel) }
    )

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<BadgeCollection> {
            override fun createFromParcel(parcel: Parcel): BadgeCollection = BadgeCollection(parcel)
            // Returns an array of the requested size filled with nulls, which the Parcelable
            // framework fills in.
            override fun newArray(size: Int): Array<BadgeCollection?> = arrayOfNulls(size)
        }
    }

}
