package com.app.tgtg.model.remote.item.response

/**
 * Kind of an item: a surprise bag from a store, a manufacturer's parcel or a charity donation.
 */
enum class ItemType {
    MAGIC_BAG, MANUFACTURER, CHARITY
}
