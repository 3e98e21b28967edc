/*
 * Serializable body carrying item ids, written under the key item_ids, to mark their manufacturer
 * tooltip as seen.
 */
package com.app.tgtg.model.remote.manufacturer.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ManufacturerTooltipMarkAsSeenRequest(
    @SerialName("item_ids")
    var itemIds: List<String>
)
