package com.app.tgtg.model.remote.widgets.response

import android.os.Parcel
import android.os.Parcelable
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
    val pickupInterval: PickupInterval? = null
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * The pickup interval is written inline behind a 0/1 presence flag; the creator reads in the
     * same order.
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
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<FavouriteWidgetItem> {
            override fun createFromParcel(parcel: Parcel): FavouriteWidgetItem = FavouriteWidgetItem(
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                if (parcel.readInt() == 0) null else PickupInterval.CREATOR.createFromParcel(parcel)
            )

            override fun newArray(size: Int): Array<FavouriteWidgetItem?> = arrayOfNulls(size)
        }
    }
}
