/*
 * Holds a consent category as a string, two ints and a list of descriptions, written in the exact
 * order that ModelParcelCreator kind 0 reads them back. Each description is written inline through
 * its own writeToParcel, with no class name before it, so the reader knows its type from its
 * position.
 */
package app.consent.model

import android.os.Parcel
import android.os.Parcelable

public data class TrackingConsentCategory(
    public val category: String,
    public val title: Int,
    public val header: Int,
    public val descriptions: List<ConsentDescription>,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(category)
        out.writeInt(title)
        out.writeInt(header)
        out.writeInt(descriptions.size)
        for (description in descriptions) {
            description.writeToParcel(out, flags)
        }
    }

    public companion object {
        /**
         * The shared creator is typed Any, and kind 0 builds a TrackingConsentCategory.
         */
        @Suppress("UNCHECKED_CAST")
        @JvmField
        public val CREATOR: Parcelable.Creator<TrackingConsentCategory> =
            ModelParcelCreator(0) as Parcelable.Creator<TrackingConsentCategory>
    }
}
