package com.app.tgtg.model.remote.badge

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName

/**
 * Both fields map from snake_case JSON keys and default to null, so a payload missing either key
 * still decodes.
 */
@Serializable
data class BadgeDate(
    @SerialName("achieved_at_translation") val achievedAtTranslation: String? = null,
    @SerialName("achieved_at_utc") val achievedAtUtc: String? = null
) : Parcelable {

    /**
     * Reads the translation string first and the UTC string second, the same order writeToParcel
     * uses; swapping either side would put each value in the other field.
     */
    constructor(parcel: Parcel) : this(
        achievedAtTranslation = parcel.readString(),
        achievedAtUtc = parcel.readString()
    )

    /**
     * A null field is written as a null string and read back as null by the constructor above.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(achievedAtTranslation)
        dest.writeString(achievedAtUtc)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<BadgeDate> {
            override fun createFromParcel(parcel: Parcel): BadgeDate {
                return BadgeDate(parcel)
            }

            override fun newArray(size: Int): Array<BadgeDate?> {
                return arrayOfNulls(size)
            }
        }
    }

}
