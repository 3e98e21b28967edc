package com.app.tgtg.model.remote.widgets.response

import android.os.Parcel
import android.os.Parcelable
import com.app.tgtg.model.remote.item.Picture
import com.app.tgtg.model.remote.item.PickupInterval
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * One favourite as a home-screen widget shows it.
 */
@Serializable
data class FavouriteWidgetItem(
    @SerialName("item_id")
    val itemId: String? = null,
    @SerialName("store_name")
    val storeName: String? = null,
    @SerialName("items_available")
    val itemsAvailable: Int = 0,
    @SerialName("pickup_interval")
    val pickupInterval: PickupInterval? = null,
    @SerialName("cover_picture")
    val coverPicture: Picture? = null,
    @SerialName("logo_picture")
    val logoPicture: Picture? = null
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * The pickup interval is written inline behind a 0/1 presence flag, the pictures as parcelables;
     * the creator reads in the same order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(itemId)
        dest.writeString(storeName)
        dest.writeInt(itemsAvailable)
        if (pickupInterval == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            pickupInterval.writeToParcel(dest, flags)
        }
        dest.writeParcelable(coverPicture, flags)
        dest.writeParcelable(logoPicture, flags)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<FavouriteWidgetItem> {
            override fun createFromParcel(parcel: Parcel): FavouriteWidgetItem = FavouriteWidgetItem(
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                if (parcel.readInt() == 0) null else PickupInterval.CREATOR.createFromParcel(parcel),
                parcel.readParcelable(Picture::class.java.classLoader),
                parcel.readParcelable(Picture::class.java.classLoader)
            )

            override fun newArray(size: Int): Array<FavouriteWidgetItem?> = arrayOfNulls(size)
        }
    }
}
