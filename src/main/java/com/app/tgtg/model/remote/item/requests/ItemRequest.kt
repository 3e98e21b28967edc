package com.app.tgtg.model.remote.item.requests

import com.app.tgtg.model.remote.item.LatLngInfo
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Body of fetching one item; the origin lets the server give its distance.
 */
@Serializable
data class ItemRequest(
    @SerialName("user_id")
    val userId: String? = null,
    val origin: LatLngInfo? = null
) {
    fun setUserId(userId: String): ItemRequest = copy(userId = userId)
}
