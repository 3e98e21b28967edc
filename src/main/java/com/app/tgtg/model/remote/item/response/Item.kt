package com.app.tgtg.model.remote.item.response

import com.app.tgtg.model.remote.item.ItemInformation
import com.app.tgtg.model.remote.item.PickupInterval
import com.app.tgtg.model.remote.item.PickupLocation
import com.app.tgtg.model.remote.item.Picture
import com.app.tgtg.model.remote.item.StoreInformation
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A surprise bag as the server lists it.
 */
@Serializable
@Parcelize
data class Item(
    @SerialName("display_name")
    var displayName: String? = null,
    @SerialName("item_type")
    override var itemType: ItemType? = null,
    var distance: Double = 0.0,
    override var information: ItemInformation = ItemInformation(),
    @SerialName("items_available")
    override var itemsAvailable: Int = 0,
    @SerialName("new_item")
    var itemIsNew: Boolean = false,
    @SerialName("item_state")
    override var itemState: ItemState? = null,
    @SerialName("pickup_location")
    override var pickupLocation: PickupLocation? = null,
    @SerialName("purchase_end")
    var purchaseEnd: String? = null,
    @SerialName("sold_out_at")
    var soldOutAt: String? = null,
    override var store: StoreInformation = StoreInformation(),
    override var favorite: Boolean = false,
    @SerialName("sharing_url")
    var sharingUrl: String? = null,
    @SerialName("user_purchase_limit")
    var userPurchaseLimit: Int? = null,
    @SerialName("next_sales_window_purchase_start")
    var nextSalesWindowPurchaseStart: String? = null,
    @SerialName("pickup_interval")
    override var pickupInterval: PickupInterval? = null,
    @SerialName("reservation_blocked_until")
    var reservationBlockedUntil: String? = null,
    @SerialName("logo_picture")
    var logoPicture: Picture = Picture()
) : BasicItem {

    override fun displayedParametersAreEqual(o: Any): Boolean = this == o
}
