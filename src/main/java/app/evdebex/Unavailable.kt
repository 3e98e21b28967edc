/*
 * Holds a widget state that carries a message string, serialized under a fixed type name. It is
 * parcelled by writing just that string, and its CREATOR comes from ModelParcelCreator with a
 * number distinct from the other states.
 */
package app.evdebex

import android.os.Parcel
import android.os.Parcelable
import app.consent.model.ModelParcelCreator
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.app.tgtg.evdeBex.FavouriteWidgetInfo.Unavailable")
data class Unavailable(val message: String) : FavouriteWidgetInfo, Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(message)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Unavailable> = ModelParcelCreator(12) as Parcelable.Creator<Unavailable>
    }
}
