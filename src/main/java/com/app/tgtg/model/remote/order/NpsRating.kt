/*
 * Carries an optional score and comment that kotlinx serialization can encode and Android parcels
 * can carry. writeToParcel writes a flag, then the score if present, then the comment, and Creator
 * reads them back in that same order, so the two must change together.
 */
package com.app.tgtg.model.remote.order

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class NpsRating(
    var score: Int? = null,
    var comment: String? = null
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A leading 1 marks a present score, a lone 0 marks null
        val score = this.score
        if (score == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(score)
        }
        parcel.writeString(comment)
    }

    class Creator : Parcelable.Creator<NpsRating> {
        /**
         * The flag is read first, so a parcel holding 1, 7 and then the comment yields score 7.
         */
        override fun createFromParcel(parcel: Parcel): NpsRating =
            NpsRating(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString()
            )

        override fun newArray(size: Int): Array<NpsRating?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NpsRating> = Creator()
    }
}
