package com.app.tgtg.model.remote.item.response

import kotlinx.serialization.Serializable

/**
 * A page of items.
 */
@Serializable
data class ListItemResponse(
    var items: List<Item> = emptyList()
)
