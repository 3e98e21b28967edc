/*
 * Models a store's surprise bag. It fills every BasicItem member and adds store-sale fields such
 * as purchase end, purchase limit and reservation block. It decodes from JSON with a default for
 * each key and travels between screens as a Parcelable. A screen can register a listener with
 * setOnFavoriteChangedListener, and changeFavorite then updates favorite and calls it. The
 * listener survives neither parcelling nor serialization, so it must be set again on a restored
 * copy.
 */
package com.app.tgtg.model.remote.item.response

import com.app.tgtg.model.remote.item.ItemInformation
import com.app.tgtg.model.remote.item.PickupInterval
import com.app.tgtg.model.remote.item.PickupLocation
import com.app.tgtg.model.remote.item.Picture
import com.app.tgtg.model.remote.item.StoreInformation
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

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
    override var distance: Double = 0.0,
    override var information: ItemInformation = ItemInformation(),
    @SerialName("items_available")
    override var itemsAvailable: Int = 0,
    @SerialName("new_item")
    override var itemIsNew: Boolean = false,
    @SerialName("item_state")
    override var itemState: ItemState? = null,
    @SerialName("pickup_location")
    override var pickupLocation: PickupLocation = PickupLocation(),
    @SerialName("purchase_end")
    var purchaseEnd: String? = null,
    @SerialName("sold_out_at")
    override var soldOutAt: String? = null,
    override var store: StoreInformation = StoreInformation(),
    override var favorite: Boolean = false,
    @SerialName("sharing_url")
    var sharingUrl: String? = null,
    @SerialName("user_purchase_limit")
    var userPurchaseLimit: Int? = null,
    @SerialName("next_sales_window_purchase_start")
    var nextSalesWindowPurchaseStart: String? = null,
    @SerialName("pickup_interval")
    override var pickupInterval: PickupInterval = PickupInterval(),
    @SerialName("reservation_blocked_until")
    var reservationBlockedUntil: String? = null,
    @SerialName("logo_picture")
    override var logoPicture: Picture = Picture()
) : BasicItem {

    /**
     * Uses data-class equality over the constructor properties; the listener is declared in the
     * body, so it never affects the result.
     */
    override fun displayedParametersAreEqual(o: Any): Boolean = this == o

    /** The page showing the item, told of each favourite change; not sent nor parcelled. */
    @IgnoredOnParcel
    @Transient
    private var onFavoriteChanged: ((Boolean) -> Any?)? = null

    /**
     * Only one listener is held; a later call replaces the earlier one.
     */
    fun setOnFavoriteChangedListener(listener: (Boolean) -> Any?) {
        onFavoriteChanged = listener
    }

    fun changeFavorite(favorite: Boolean) {
        // Set before the listener runs, so a listener that reads the item sees the new value; with
        // no listener, only the field changes.
        this.favorite = favorite
        onFavoriteChanged?.invoke(favorite)
    }

    /**
     * Whether any of the item is left to reserve.
     */
    fun itemAvailable(): Boolean = itemsAvailable > 0

    /**
     * The item type tracking events report; an item without a type is a surprise bag.
     */
    fun itemTypeForTrackingValue(): String = (itemType ?: ItemType.MAGIC_BAG).name
}
