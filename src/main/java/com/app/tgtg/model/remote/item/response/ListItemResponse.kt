package com.app.tgtg.model.remote.item.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A page of items; when the request asked to widen the radius, the items found only beyond it.
 */
@Serializable
data class ListItemResponse(
    var items: List<Item> = emptyList(),
    @SerialName("items_expanded_radius")
    var itemsExpandedRadius: List<Item> = emptyList()
)
