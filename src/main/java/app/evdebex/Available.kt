/*
 * Holds the favourites widget's ready state, which is the server time and the item list. It can be
 * serialized by kotlinx under a fixed type name or parcelled between components.
 */
package app.evdebex

import android.os.Parcel
import android.os.Parcelable
import app.consent.model.ModelParcelCreator
import com.app.tgtg.model.remote.widgets.response.FavouriteWidgetItem
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.app.tgtg.evdeBex.FavouriteWidgetInfo.Available")
data class Available(
    val currentTime: String?,
    val items: List<FavouriteWidgetItem>?,
) : FavouriteWidgetInfo, Parcelable {

    /** The server time the items were taken at, shown as the widget's "last updated". */
    val lastUpdated: String? get() = currentTime

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(currentTime)
        // A null list is written as flag 0 alone. Otherwise the code writes flag 1, the count,
        // then each item in order, so two items give 1, 2, item, item.
        if (items == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            val size = items.size
            dest.writeInt(size)
            items.forEach {
                it.writeToParcel(dest, flags)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Available> = ModelParcelCreator(5) as Parcelable.Creator<Available>
    }
}
