package com.app.tgtg.model.remote.manufacturer.response

import com.app.tgtg.model.remote.item.response.ManufacturerItem
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A page of manufacturer items.
 */
@Serializable
data class ManufacturerItemsResponse(
    @SerialName("items")
    var manufacturerItems: List<ManufacturerItem>? = null
)
