/*
 * Wraps a single boolean as a listing item that can be sent through a Parcel. Equality and hashing
 * depend only on that boolean, and the displayed-parameter check reuses equals, so two items match
 * exactly when their flags match.
 */
package app.userreferral.model

import android.os.Parcel
import android.os.Parcelable
import java.util.Objects

class PlaceholderItem(val flag: Boolean) : ListingItem, Parcelable {

    /**
     * Compares the whole item, because the flag is the only displayed value it has.
     */
    override fun displayedParametersAreEqual(o: Any) = this == o

    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o !is PlaceholderItem) return false

        if (flag != o.flag) return false

        return true
    }

    override fun hashCode(): Int {
        return Objects.hash(flag)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Stores the boolean as one int, 1 for true and 0 for false, so reading it back means
        // reading one int.
        parcel.writeInt(if (flag) 1 else 0)
    }

    companion object {
        @JvmField
        @Suppress("UNCHECKED_CAST")
        val CREATOR: Parcelable.Creator<PlaceholderItem> =
            android.support.v4.media.a_2(28) as Parcelable.Creator<PlaceholderItem>
    }
}
