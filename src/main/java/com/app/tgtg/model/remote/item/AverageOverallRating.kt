/*
 * Holds an item's rating summary: average rating, month count and rating count. It is filled from
 * JSON keys by kotlinx.serialization, with each field defaulting to zero when absent, and passed
 * between Android components as a Parcelable. Equality, hashing and the string form all use the
 * same three fields.
 */
package com.app.tgtg.model.remote.item

import android.os.Parcel
import android.os.Parcelable
import java.util.Objects
import kotlin.jvm.JvmField
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AverageOverallRating(
    @SerialName("average_overall_rating") var rating: Double = 0.0,
    @SerialName("month_count") var monthCount: Int = 0,
    @SerialName("rating_count") var ratingCount: Int = 0
) : Parcelable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AverageOverallRating) return false
        return this.rating == other.rating && this.monthCount == other.monthCount && this.ratingCount == other.ratingCount
    }

    override fun hashCode(): Int {
        return Objects.hash(rating, monthCount, ratingCount)
    }

    override fun toString(): String {
        return "AverageOverallRating(rating=$rating, monthCount=$monthCount, ratingCount=$ratingCount)"
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order is double, then int, then int; createFromParcel reads back in that order, so
     * changing either side alone swaps monthCount and ratingCount.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeDouble(rating)
            writeInt(monthCount)
            writeInt(ratingCount)
        }
    }

    class Creator : Parcelable.Creator<AverageOverallRating> {
        override fun createFromParcel(parcel: Parcel): AverageOverallRating {
            // Reads are positional: the first readInt fills monthCount and the second fills
            // ratingCount.
            return AverageOverallRating(parcel.readDouble(), parcel.readInt(), parcel.readInt())
        }

        override fun newArray(size: Int): Array<AverageOverallRating?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AverageOverallRating> = Creator()
    }
}
