package com.app.tgtg.model.remote.item.response

/**
 * Sale state of an item as the server sends it.
 */
enum class ItemState {
    AVAILABLE, FEW_LEFT, SOLD_OUT, SALES_ENDED, INACTIVE_TODAY
}
