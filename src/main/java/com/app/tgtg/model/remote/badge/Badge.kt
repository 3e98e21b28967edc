package com.app.tgtg.model.remote.badge

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * One badge of the user; achievedAtUtc is null while the badge is not achieved.
 */
@Serializable
data class Badge(
    val name: String? = null,
    @SerialName("image_url") val imageUrl: String? = null,
    @SerialName("achieved_at") val achievedAtUtc: BadgeDate? = null
) : Parcelable {

    /**
     * Reads back what writeToParcel wrote: the two strings, then the date behind a 0/1 flag.
     */
    constructor(parcel: Parcel) : this(
        name = parcel.readString(),
        imageUrl = parcel.readString(),
        achievedAtUtc = if (parcel.readInt() == 0) null else BadgeDate.CREATOR.createFromParcel(parcel)
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(imageUrl)
        dest.writeInt(if (achievedAtUtc == null) 0 else 1)
        achievedAtUtc?.writeToParcel(dest, flags)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Badge> {
            override fun createFromParcel(parcel: Parcel): Badge = Badge(parcel)
            override fun newArray(size: Int): Array<Badge?> = arrayOfNulls(size)
        }
    }
}
