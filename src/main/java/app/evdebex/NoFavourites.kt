/*
 * Holds the NoFavourites widget state, a stateless singleton serialized under a fixed type name.
 * It is parcelled as a single int 1, with a CREATOR from ModelParcelCreator given its own number.
 */
package app.evdebex

import android.os.Parcel
import android.os.Parcelable
import app.consent.model.ModelParcelCreator
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.app.tgtg.evdeBex.FavouriteWidgetInfo.NoFavourites")
object NoFavourites : FavouriteWidgetInfo, Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    @JvmField
    val CREATOR: Parcelable.Creator<NoFavourites> = ModelParcelCreator(9) as Parcelable.Creator<NoFavourites>
}
