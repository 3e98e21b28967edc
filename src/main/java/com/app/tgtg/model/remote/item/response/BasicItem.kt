package com.app.tgtg.model.remote.item.response

import android.os.Parcelable
import app.userreferral.model.ListingItem
import com.app.tgtg.model.remote.item.ItemInformation
import com.app.tgtg.model.remote.item.PickupInterval
import com.app.tgtg.model.remote.item.PickupLocation
import com.app.tgtg.model.remote.item.Picture
import com.app.tgtg.model.remote.item.StoreInformation

/**
 * What every kind of listed item has; the server's item lists hold Item, SeltaRiaItem and
 * ManufacturerItem under this type.
 */
interface BasicItem : ListingItem, Parcelable {
    val information: ItemInformation
    val store: StoreInformation
    val logoPicture: Picture
    val pickupInterval: PickupInterval
    val pickupLocation: PickupLocation
    val distance: Double
    val itemsAvailable: Int
    val itemState: ItemState?
    val itemType: ItemType?
    val itemIsNew: Boolean
    val soldOutAt: String?
    var favorite: Boolean
}
