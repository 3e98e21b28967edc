/*
 * Fixed set of recommendation kinds; the constants carry no fields or behaviour.
 */
package com.app.tgtg.model.remote.item.requests

enum class RecommendationType {
    USER_WEIGHTED,
    ITEM_BASED_V2,
    USER_BASED,
    LOCATION_BASED,
    ITEM_BASED,
    ITEM_SOLD_OUT
}
