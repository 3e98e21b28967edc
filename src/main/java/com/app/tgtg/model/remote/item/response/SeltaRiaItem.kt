/*
 * Models a flash-sale item that holds exactly the BasicItem members and nothing more: no display
 * name, purchase end, sharing URL or purchase limit. It decodes from JSON with a default for each
 * key and is parcelled like the other item classes.
 */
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
 * An item of a flash sale.
 */
@Serializable
@Parcelize
data class SeltaRiaItem(
    @SerialName("item_type")
    override var itemType: ItemType? = null,
    override var distance: Double = 0.0,
    override var information: ItemInformation = ItemInformation(),
    @SerialName("items_available")
    override var itemsAvailable: Int = 0,
    @SerialName("item_state")
    override var itemState: ItemState? = null,
    @SerialName("pickup_location")
    override var pickupLocation: PickupLocation = PickupLocation(),
    override var store: StoreInformation = StoreInformation(),
    override var favorite: Boolean = false,
    @SerialName("new_item")
    override var itemIsNew: Boolean = false,
    @SerialName("sold_out_at")
    override var soldOutAt: String? = null,
    @SerialName("pickup_interval")
    override var pickupInterval: PickupInterval = PickupInterval(),
    @SerialName("logo_picture")
    override var logoPicture: Picture = Picture()
) : BasicItem {

    /**
     * True only when o is a SeltaRiaItem whose constructor properties all equal this one's; an
     * Item with the same values is not equal.
     */
    override fun displayedParametersAreEqual(o: Any): Boolean = this == o
}
